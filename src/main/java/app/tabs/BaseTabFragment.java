package app.tabs;

import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.cloudsettings.CloudSettingsClient;
import app.dialogs.AppPrefs;
import app.dialogs.NotesDialogs;

public class BaseTabFragment extends Fragment{
    public AppPrefs prefs;
    public CloudSettingsClient cloudClient;
    public NotesDialogs dialogs;
    public AdManager adLoader;

    @Override
    public void onResume() {
        super.onResume();
        // Safe to call repeatedly: the helpers are built only while cloudClient or dialogs is null.
        // prefs comes from cloudClient, so it must follow it.
        initHelpers();
    }

    public void initHelpers() {
        if (cloudClient == null || dialogs == null) {
            cloudClient = new CloudSettingsClient(getActivity());
            prefs = cloudClient.prefs;
            dialogs = new NotesDialogs(getActivity());
            adLoader = new AdManager(getActivity());
        }
    }
}
