package app.util;

public class Constants {
    /**
     * These four keys are plain static strings that any class can reassign.
     */
    public static String keyOne = "B380E25DBB90BD90C92CE91AE8F5F10E";
    public static String keyTwo = "772EA34926DB8059DFA38B0EF1D5C870";
    public static String keyThree ="CC290534DB2265383B8902667FE4DD0A";
    public static String keyFour = "562C2017A5FF78F333399F50FA81DDE4";
    /**
     * tempValue and tempPath stay null until some code assigns them.
     */
    public static String tempValue;
    public static String tempPath;
    public static String cropImageKey = "crop_image";
    public static String zipPathKey = "zip_file_path";
    /**
     * Holds the same key string as zipPathKey.
     */
    public static String zipPathKeyAlt = "zip_file_path";
    /**
     * Both flags start false and are shared across the whole process.
     */
    public static boolean flagOne = false;
    public static boolean flagTwo = false;
    public static String storeUrl = "https://play.google.com/store/apps/details?id=com.example.postermaker";
    public static String appTitle = "Download Insta Poster Maker App";
}
