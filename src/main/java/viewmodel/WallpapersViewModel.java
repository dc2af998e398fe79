package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import model.Wallpaper;

/**
 * The wallpapers screen's state: the API's wallpapers, which of them are shown (viewType 2 all,
 * 3 the favourites) and the search query.
 */
public class WallpapersViewModel extends ViewModel {

    public List<Wallpaper> wallpapers;
    public final MutableLiveData<List<Wallpaper>> wallpapersData = new MutableLiveData<>();
    public int viewType = 2;
    public String query = "";
}
