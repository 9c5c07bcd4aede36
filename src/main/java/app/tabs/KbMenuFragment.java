/*
 * Builds the keyboard-menu tab. It inflates the shared tab layout, loads native and banner ads
 * into it, shows the gallery link and fills a horizontal strip with recent files read from prefs.
 * Item taps and long presses go to an ImageActionHandler that holds this fragment.
 */
package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zaltavex.NotesKeyboard.R;

import java.io.File;
import java.util.List;

import app.dialogs.ClickListener;
import app.gallery.RecentFilesAdapter;
import app.files.RecentImages;

public class KbMenuFragment extends BaseTabFragment {
    public static final int VIEW_TYPE = 0;
    public RecyclerView menuList;
    public RecentFilesAdapter adapter;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // adLoader and prefs are used below. A repeat call keeps the existing helpers.
        initHelpers();
        rootView = inflater.inflate(R.layout.tab_kb_menu, container, false);
        TemplateView template = rootView.findViewById(R.id.my_template);
        adLoader.loadNativeAd(template);
        adLoader.loadBanner(rootView.findViewById(R.id.adView));


        rootView.findViewById(R.id.tvGallery).setVisibility(View.VISIBLE);
        // ClickListener is given the fragment rather than a view, so it can reach this fragment's
        // state when the link is tapped.
        rootView.findViewById(R.id.tvGallery).setOnClickListener(new ClickListener(this));

        TemplateView template2 = rootView.findViewById(R.id.my_template);
        adLoader.loadNativeAd(template2);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        menuList = rootView.findViewById(R.id.rvMenu);
        menuList.setLayoutManager(layoutManager);

        // The adapter gets this same list; ImageActionHandler reads it again from prefs on a tap
        // and relies on the order matching.
        List<File> rawData = RecentImages.getRecentFiles(prefs);
        // When no recent files come back, the stored path string is reset to empty; the adapter is
        // still built, just with an empty list.
        if (rawData.isEmpty()) {
            prefs.setRecentImagePaths("");
        }

        // The handler gets this fragment so its callbacks can reach the activity and prefs.
        adapter = new RecentFilesAdapter(getActivity(), rawData, false, new ImageActionHandler(this));
        menuList.setAdapter(adapter);

        return rootView;
    }
}
