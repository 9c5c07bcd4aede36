/*
 * An extended note record with Gson helpers for single notes, note lists and string lists. It adds
 * description, source, tags, languages, counters, moderation flags and a nested rating note. Like
 * Note, its helpers and placeholder factories ignore the fields of the instance they are called
 * on. note2NoteF lifts a Note into this shape, and convertNoteFJsonToStrArray reduces a JSON array
 * of notes to their contents.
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
public class NoteF implements Serializable {
    public String id;
    /**
     * These defaults also apply through the no-argument constructor, which Gson uses, so fields
     * missing from the JSON read as these values rather than null; an explicit JSON null still
     * overrides them.
     */
    public String name = "";
    public String content = "";
    public String user = "user";
    public String cat = "";
    public String privacy = "private";
    public String des = "";
    public String source = "";
    /**
     * Null after the no-argument constructor, and so after Gson parsing unless the JSON has the
     * field; the other constructors start it as an empty list.
     */
    public ArrayList<String> tags;
    public ArrayList<String> langs;
    public long updated = 0;
    public long likes = 0;
    public long used = 0;
    public boolean liked =false;
    public boolean approved = false;
    public boolean confirmed = false;
    public boolean deleted = false;
    /**
     * Gson serializes and parses this nested note recursively, to whatever depth the JSON holds.
     */
    public NoteF rateNote;
    public Date time;
    public boolean isLarge = false;

    public NoteF() { }

    public NoteF emptyNotes(){
        return new NoteF("Empty", "You don't have any Notes", "Not found, Please Try again Later","user","error", "public",100L);
    }
    public NoteF emptyFavNotes(){
        return new NoteF("Empty", "You don't have any Notes", "Please Add Something to favourite and try again","user","error", "public",100L);
    }
    public NoteF loadingNote(){
        return new NoteF("Loading", "Loading Your Notes", "Please wait a moment","user","error", "public",100L);
    }
    /**
     * Same argument layout as the other placeholders, but with a shorter message than Note's
     * offline placeholder.
     */
    public NoteF noInternetNote(){
        return new NoteF("no_internet", "NO Connection Found", "Please Connect to internet and Press Refresh" ,"user","error", "public",100L);
    }

    public NoteF (@NonNull String name, @NonNull String user, long updated) {
        this.name = name;
        this.user = user;
        this.updated = updated;
        this.content = "";
        tags = new  ArrayList<String>();
        langs = new  ArrayList<String>();
    }

    public NoteF (@NonNull String name, @NonNull String content, @NonNull String user, @NonNull String privacy, long updated) {
        this.name = name;
        this.content = content;
        this.user = user;
        this.privacy = privacy;
        this.updated = updated;
        tags = new  ArrayList<String>();
        langs = new  ArrayList<String>();
    }
    public NoteF (@NonNull String id, @NonNull String name, @NonNull String content, @NonNull String user, @NonNull String cat, @NonNull String privacy, long updated) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.user = user;
        this.cat = cat;
        this.privacy = privacy;
        this.updated = updated;
        tags = new  ArrayList<String>();
        langs = new  ArrayList<String>();
    }
    /**
     * Same contract as Note's list parser: an empty list instead of null on malformed, null or
     * empty input.
     */
    public ArrayList<NoteF> convertJsonToArray(String json){
        Gson jadapt = new Gson();
        try {
            Type token = new TypeToken<ArrayList<NoteF>>() {}.getType();
            ArrayList<NoteF> obj =  jadapt.fromJson(json, token);
            if (obj == null ) obj = new ArrayList<>();
            return obj;
        }
        catch (Exception e) {
            return new ArrayList<>();
        }
    }
    public String convertArrayToJsonString (ArrayList<NoteF> notes){
        Gson jadapt = new Gson();
        return jadapt.toJson(notes);
    }

    public String toJsonString () {
        Gson jadapt = new Gson();
        return jadapt.toJson(this);
    }

    public String convertNoteFToJsonString (NoteF notef){
        Gson jadapt = new Gson();
        return jadapt.toJson(notef);
    }
    /**
     * Unlike the list parsers this can return null, both on malformed JSON and when Gson maps null
     * or empty input to null, so callers must check.
     */
    public NoteF convertJsonStringToNoteF(String json){
        Gson jadapt = new Gson();
        try {
            Type token = new TypeToken<NoteF>() {}.getType();
            NoteF obj =  jadapt.fromJson(json, token);
            return obj;
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies only the seven shared fields, so note.likes and note.time are dropped: a Note with
     * likes 5 gives a NoteF with likes 0. A null note throws NullPointerException.
     */
    public NoteF note2NoteF(Note note){
        return new NoteF(note.id, note.name, note.content, note.user, note.cat, note.privacy, note.updated);
    }


    public String convertStrArrayToJsonString (ArrayList<String> array){
        Gson jadapt = new Gson();
        return jadapt.toJson(array);
    }


    /**
     * Keeps array order and skips null elements: [{"content":"a"},null,{"content":"b"}] gives
     * ["a","b"]. A note that omits content yields the empty default, while an explicit null
     * content is added as null.
     */
    public ArrayList<String> convertNoteFJsonToStrArray(String json){
        Gson jadapt = new Gson();
        try {
            Type token = new TypeToken<ArrayList<NoteF>>() {}.getType();
            ArrayList<NoteF> obj =  jadapt.fromJson(json, token);
            if (obj == null ) obj = new ArrayList<>();
            ArrayList<String> contents = new ArrayList<>();
            for (NoteF nf : obj) {
                if (nf != null)
                contents.add(nf.content);
            }
            return contents;
        }
        catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Drops null entries, so ["x",null,"y"] gives ["x","y"]; malformed, null or empty input gives
     * an empty list.
     */
    public ArrayList<String> convertJsonToStrArray(String json){
        Gson jadapt = new Gson();
        try {
            Type token = new TypeToken<ArrayList<String>>() {}.getType();
            ArrayList<String> obj =  jadapt.fromJson(json, token);
            if (obj == null ) obj = new ArrayList<>();
            ArrayList<String> t = new ArrayList<>();
            for (String l : obj) {
                if(l != null) t.add(l);
            }
            return t;
        }
        catch (Exception e) {
            return new ArrayList<>();
        }
    }



}
