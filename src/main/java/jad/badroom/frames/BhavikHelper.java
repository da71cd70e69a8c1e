package jad.badroom.frames;

public class BhavikHelper {

    // The app's folder under external storage: the editor saves into it, the folder screen lists it.
    public static String folder_name = "PhotoFrames";

    // The interstitial unit that every screen asks the ad service for.
    public static String admob_interstial_ad_unit = "ca-app-pub-0000000000000000/0000000000";
}
