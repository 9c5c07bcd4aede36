/*
 * A serializable note record with Gson helpers that turn lists of notes into and out of JSON, plus
 * factories for placeholder notes for empty, loading and offline states. The helpers and factories
 * read no fields of the instance they are called on, so a blank instance can serve as the caller.
 * Each placeholder is built with cat "error", privacy "public" and updated 100.
 */
package com.zaltavex.NotesKeyboard.fast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

@Keep
public class Note implements Serializable {
    public String id;
    public String name;
    public String content;
    public String user;
    public String cat = "";
    /**
     * Stays "private" unless the five- or seven-argument constructor supplies another value.
     */
    public String privacy = "private";
    public long updated = 0;
    public int likes = 0;
    public Date time;

    public Note() { }

    /**
     * Leaves id null and sets content to an empty string rather than null.
     */
    public Note(@NonNull String name, @NonNull String user, long updated) {
        this.name = name;
        this.user = user;
        this.updated = updated;
        this.content = "";
    }

    public Note(@NonNull String name, @NonNull String content, @NonNull String user, @NonNull String privacy, long updated) {
        this.name = name;
        this.content = content;
        this.user = user;
        this.privacy = privacy;
        this.updated = updated;
    }

    public Note(@NonNull String id, @NonNull String name, @NonNull String content, @NonNull String user, @NonNull String cat, @NonNull String privacy, long updated) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.user = user;
        this.cat = cat;
        this.privacy = privacy;
        this.updated = updated;
    }

    /**
     * Arguments fill the seven-argument constructor in order, so "Empty" becomes the id and the
     * message text becomes the content.
     */
    public Note emptyNotes(){
        return new Note("Empty", "You don't have any Notes", "Not found, Please Try again Later","user","error", "public",100L);
    }
    public Note emptyFavNotes(){
        return new Note("Empty", "You don't have any Notes", "Please Add Something to favourite and try again","user","error", "public",100L);
    }
    public Note loadingNote(){
        return new Note("Loading", "Loading Your Notes", "Please wait a moment","user","error", "public",100L);
    }

    public Note noInternetNote(){
        return new Note("no_internet", "NO Connection Found", "Offline Mode Only Available after subscribe.\n Otherwise Please Connect to internet and Press Refresh\n\n If you already subscribed, connect and refresh for first time only." ,"user","error", "public",100L);
    }



    /**
     * Never returns null: malformed JSON lands in the catch, and null or empty input makes Gson
     * return null, which is replaced by an empty list. Null elements inside a valid array are
     * kept.
     */
    public ArrayList<Note> convertJsonToArray(String json){
        Gson jadapt = new Gson();
        try {
            Type token = new TypeToken<ArrayList<Note>>() {}.getType();
            ArrayList<Note> obj =  jadapt.fromJson(json, token);
            if (obj == null ) obj = new ArrayList<>();
            return obj;
        }
        catch (Exception e) {
            return new ArrayList<>();
        }
    }
    /**
     * A null list serializes to the text "null".
     */
    public String convertArrayToJsonString (ArrayList<Note> notes){
        Gson jadapt = new Gson();
        return jadapt.toJson(notes);
    }
}
