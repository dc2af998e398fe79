/*
 * A wallpaper with an image url and a title, which can be passed between screens in a Parcel and
 * is matched by its url elsewhere.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wallpaper of the API's list: its image address and title.
 */
public class Wallpaper implements Parcelable {

    public String url;
    public String title;

    public String getImageUrl() {
        return url;
    }

    /**
     * Returns this same object, since Wallpaper is itself Parcelable.
     */
    public Parcelable toParcelable() {
        return this;
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as url, then title. createFromParcel reads them in the same order, so the two
        // orders must match or the values swap.
        dest.writeString(url);
        dest.writeString(title);
    }

    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            Wallpaper wallpaper = new Wallpaper();
            wallpaper.url = in.readString();
            wallpaper.title = in.readString();
            return wallpaper;
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };
}
