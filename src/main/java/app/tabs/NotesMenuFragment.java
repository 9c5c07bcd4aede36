/*
 * Builds the notes tab. It inflates the shared tab layout, loads ads, relabels the gallery text as
 * a "Manage Notes" link and fills a horizontal strip with notes queried from the database. Each
 * note's taps and long presses go to a NoteMenuHandler that holds this fragment.
 */
package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ClickListener;
import app.notelist.NoteItem;
import app.notelist.NoteListAdapter;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.notes.NotesDbHelper;

import java.util.ArrayList;

public class NotesMenuFragment extends BaseTabFragment {
    public static final int VIEW_TYPE = 0;
    public RecyclerView menuList;
    /**
     * Replaced with a fresh query result each time the view is created.
     */
    public ArrayList<NoteItem> notesList;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initHelpers();

        rootView = inflater.inflate(R.layout.tab_kb_menu, container, false);
        TemplateView template = rootView.findViewById(R.id.my_template);
        adLoader.loadNativeAd(template);
        adLoader.loadBanner(rootView.findViewById(R.id.adView));


        TextView tvGallery = rootView.findViewById(R.id.tvGallery);
        // The layout's gallery label is reused here with new text; only its text and click target
        // differ from the keyboard tab.
        tvGallery.setText("Manage Notes \u2714");
        tvGallery.setVisibility(View.VISIBLE);
        tvGallery.setOnClickListener(new ClickListener(this));


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        menuList = rootView.findViewById(R.id.rvMenu);
        menuList.setLayoutManager(layoutManager);

        // The sort order is passed as the text of the sort-by-most-used-descending string
        // resource, so dialogs must be set up by initHelpers before this line.
        notesList = new NotesDbHelper(getActivity()).queryNotes(dialogs.getStringRes(R.string.action_sort_by_used_dsc));
        // The handler gets this fragment so it can use dialogs and the host activity.
        NoteListAdapter adapter = new NoteListAdapter(getActivity(), notesList, new NoteMenuHandler(this));
        menuList.setAdapter(adapter);

        return rootView;
    }
}
