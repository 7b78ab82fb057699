// Stand-in for the HTTP download manager's Priority (shrunk to d.d.a.u), with the one value the app
// asks for.
package d.d.a;

public enum u {
    HIGH
}
