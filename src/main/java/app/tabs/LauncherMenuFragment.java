/*
 * Builds the launcher tab from the same layout as the other tabs. It loads native and banner ads
 * and shows a three-column grid of fixed shortcut cards. Each card holds a resource label, a key
 * string and an icon. Card clicks go to a ResultCallback that is given this fragment.
 */
package app.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.launcher.ItemMn;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.gallery.ResultCallback;
import app.launcher.LauncherAdapter;

public class LauncherMenuFragment extends BaseTabFragment {
    public static final int VIEW_TYPE = 0;
    public RecyclerView launcherList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initHelpers();

        View root_xml = inflater.inflate(R.layout.tab_kb_menu, container, false);
        // Three columns, so the three cards below fill exactly one row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        launcherList = root_xml.findViewById(R.id.rvMenu);
        launcherList.setLayoutManager(layoutManager);


        TemplateView template = root_xml.findViewById(R.id.my_template);
        adLoader.loadNativeAd(template);
        adLoader.loadBanner(root_xml.findViewById(R.id.adView));


        // The order of the adds is the order in the grid. The second argument ("enable", "input",
        // "share") is the card's key, apart from its translated label.
        ArrayList<ItemMn> shortCards = new ArrayList<>();
        // The one activity reference serves both the label strings and the drawables; the fragment
        // must be attached here or these calls fail.
        Activity acti = getActivity();
        shortCards.add(new ItemMn(acti.getString(R.string.enable_in_settings), "enable", ContextCompat.getDrawable(acti, R.drawable.ic_keyboard_48dp)));
        shortCards.add(new ItemMn(acti.getString(R.string.choose_input_method), "input", ContextCompat.getDrawable(acti, R.drawable.ic_create_48dp)));
        shortCards.add(new ItemMn(acti.getString(R.string.shareApp), "share", ContextCompat.getDrawable(acti, R.drawable.bg_share)));


        LauncherAdapter launcherAdapter = new LauncherAdapter(getActivity(), shortCards, new ResultCallback(this));
        launcherList.setAdapter(launcherAdapter);

        return root_xml;
    }

}
