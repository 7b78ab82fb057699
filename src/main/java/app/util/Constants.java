package app.util;

public class Constants {
    /**
     * The test-device ids the ad requests carry, plain static strings that any class can
     * reassign.
     */
    public static String testDeviceOne = "B380E25DBB90BD90C92CE91AE8F5F10E";
    public static String testDeviceTwo = "772EA34926DB8059DFA38B0EF1D5C870";
    public static String testDeviceThree ="CC290534DB2265383B8902667FE4DD0A";
    public static String testDeviceFour = "562C2017A5FF78F333399F50FA81DDE4";
    /**
     * capturePath and templatePathKey stay null until some code assigns them.
     */
    public static String capturePath;
    public static String templatePathKey;
    public static String cropImageKey = "crop_image";
    /**
     * The folder name of the poster downloaded last, which the editor opens.
     */
    public static String posterName = "zip_file_path";
    /**
     * The intent extra under which the editor gets the original poster's path.
     */
    public static String originalPathKey = "zip_file_path";
    /**
     * Both flags start false and are shared across the whole process.
     */
    public static boolean textCancelled = false;
    public static boolean posterSaved = false;
    public static String storeUrl = "https://play.google.com/store/apps/details?id=com.example.postermaker";
    public static String appTitle = "Download Insta Poster Maker App";
}
