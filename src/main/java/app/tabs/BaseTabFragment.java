package app.tabs;

import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.cloudsettings.CloudSettingsClient;
import app.dialogs.AppPrefs;
import app.dialogs.NotesDialogs;

public class BaseTabFragment extends Fragment{
    public AppPrefs notesDir;
    public CloudSettingsClient storage;
    public NotesDialogs navigator;
    public AdManager adLoader;

    @Override
    public void onResume() {
        super.onResume();
        // Safe to call repeatedly: the helpers are built only while storage or navigator is null.
        // notesDir comes from storage, so it must follow it.
        initHelpers();
    }

    public void initHelpers() {
        if (storage == null || navigator == null) {
            storage = new CloudSettingsClient(getActivity());
            notesDir = storage.prefs;
            navigator = new NotesDialogs(getActivity());
            adLoader = new AdManager(getActivity());
        }
    }
}
