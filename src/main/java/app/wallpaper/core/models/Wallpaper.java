/*
 * Carries one image address between screens as a Parcelable. writeToParcel and createFromParcel
 * must stay in step: imageUrl is the only value written and the only one read back.
 */
package app.wallpaper.core.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wallpaper of the older screens: the address of its image.
 */
public class Wallpaper implements Parcelable {

    public String imageUrl;

    public Wallpaper() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            Wallpaper wallpaper = new Wallpaper();
            wallpaper.imageUrl = in.readString();
            return wallpaper;
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };
}
