/*
 * Models a tag record with owner, counts and timestamps, and converts lists of tags to and from a
 * JSON array with Gson. Its sort helpers work like the note ones, sorting the passed list in place
 * and returning it.
 */
package com.zaltavex.NotesKeyboard.cloud;

import android.os.Build;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@Keep
public class Tag implements Serializable
{
    /**
     * Here time is a String, so ordering by created time compares text, not dates; "9" sorts after
     * "10".
     */
    public String name, content, user, cat = "", privacy="",time="";
    public String id;
    public long updated = 0, likes = 0;

    public static String convertArrayToJsonString(ArrayList<Tag> cats) {
        Gson gson = new Gson();
        return gson.toJson(cats);
    }

    public static ArrayList<Tag> convertJsonToArray(String json) {
        try {
            Gson gson = new Gson();
            ArrayList<Tag> cats = gson.fromJson(json,new TypeToken<ArrayList<Tag>>(){}.getType());
            // A null or malformed input gives an empty list, never null, so callers can iterate
            // the result directly.
            if(cats == null)
                return new ArrayList<>();
            return cats;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public Tag(){

    }

    public Tag(String id, String name, String content, String user, long updated, long likes){
        this.id = id;
        // The category is set to the same value as the id.
        this.cat = id;
        this.name = name; this.content = content; this.user = user;
        this.updated = updated; this.likes = likes;
    }

    public ArrayList<Tag> sortedByCreated(ArrayList<Tag> notes, boolean reverse)
    {
        Comparator<Tag> dateComparator = new Comparator<Tag>() {
            @Override
            public int compare(Tag o1, Tag o2) {
                return o1.time.compareTo(o2.time);
            }
        };
        // Reverse only takes effect on API 24 and above; earlier versions sort ascending.
        if (reverse && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(notes, dateComparator.reversed());
        }else{
            Collections.sort(notes, dateComparator);
        }
        return notes;
    }

    public ArrayList<Tag> sortedByName(ArrayList<Tag> notes, boolean reverse)
    {
        Comparator<Tag> nameComparator = new Comparator<Tag>() {
            @Override
            public int compare(Tag o1, Tag o2) {
                // A tag with a null name throws NullPointerException during the sort.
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
