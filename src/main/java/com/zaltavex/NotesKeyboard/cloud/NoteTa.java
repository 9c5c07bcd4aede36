/*
 * Models one note with its text, owner, category, tags, flags and timestamps, plus factories for
 * placeholder notes shown while a list is empty, loading or offline. The sort helpers reorder the
 * list given to them in place and return that same list, so callers see the change either way.
 */
package com.zaltavex.NotesKeyboard.cloud;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

@Keep
// idea is to create a note that can be loop on list
// it can be just an empty note without even a user

public class NoteTa implements Serializable
{
    /**
     * Only cat starts as an empty string; name, content and user start null.
     */
    public String name,content,user,cat = "";
    public String language= "en";
    public String id;
    public ArrayList<String> tags;
    public Date time;
    /**
     * The visibility and review flags all start false.
     */
    public boolean public_= false, approved=false, authorised=false,premium=false;
    public long updated = 0;

    // constructor to build an note and update it eventually
    public NoteTa(){

    }

    // constructor with all the values
    public NoteTa(String id, String name, String content, String user, String cat, boolean public_, long updated){
        this.id = id;
        this.name = name;
        this.content = content;
        this.user = user;
        this.cat = cat;
        this.public_ = public_;
        this.updated = updated;
    }

    // constructor with a name, the user and the update time
    public NoteTa(String name, String user, long updated){
        // constructor
        this.name = name; this.user = user;
        this.updated = updated;
        // Only this constructor creates the tags list; the others leave tags null.
        tags = new ArrayList<>();
        this.content = "Add something to your note..";
    }

    public NoteTa(String name, String content, String user, boolean public_, long updated)
    {
        // constructor
        this.name = name;
        this.content = content;
        this.user = user;
        this.public_ = public_;
        this.updated = updated;
    }

    public NoteTa emptyNotes() {
        // The placeholder's id is its marker string, name is the title and content the hint;
        // updated is a fixed 100.
        return new NoteTa("Empty", "You don't have any Notes",
                "Please create a note", "user", "cat",
                false, 100
                );
    }

    public NoteTa loadingNote()
    {
        return new NoteTa("Loading", "Loading Your Notes",
                "Please wait a moment", "user", "cat",
                false, 100
        );
    }

    public NoteTa noInternetNote()
    {
        return new NoteTa("no_internet", "NO Connection Found",
                "Please Connect to internet", "user", "cat",
                false, 100
        );
    }

    public ArrayList<NoteTa> sortedByCreated(ArrayList<NoteTa> notes, boolean reverse)
    {
        Comparator<NoteTa> dateComparator = new Comparator<NoteTa>() {
            @Override
            public int compare(NoteTa o1, NoteTa o2) {
                // Every note must have a non-null time, or the sort throws NullPointerException.
                return o1.time.compareTo(o2.time);
            }
        };
        // Below API 24 reversed() is not used, so reverse is ignored and the order stays
        // ascending.
        if (reverse && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(notes, dateComparator.reversed());
        }else{
            Collections.sort(notes, dateComparator);
        }
        return notes;
    }

    public ArrayList<NoteTa> sortedByName(ArrayList<NoteTa> notes, boolean reverse)
    {
        Comparator<NoteTa> nameComparator = new Comparator<NoteTa>() {
            @Override
            public int compare(NoteTa o1, NoteTa o2) {
                // String.compareTo is case-sensitive, so "Zebra" sorts before "apple".
                return o1.name.compareTo(o2.name);
            }
        };
        if (reverse && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(notes, nameComparator.reversed());
        }else{
            Collections.sort(notes, nameComparator);
        }
        return notes;
    }

}
