// Stand-in for the Google Mobile Ads internal (shrunk to d.g.b.b.g.a.Ve) that creates mediation
// adapters; there are none here.
package d.g.b.b.g.a;

public final class Ve {
}
