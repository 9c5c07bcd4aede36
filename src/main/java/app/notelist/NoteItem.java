/*
 * Serializable record for one stored note: database fields plus the note body as a JSON string,
 * which toNote parses into a fresh NoteF on every call. The adapter treats a null result from
 * toNote as the create-new placeholder row.
 */
package app.notelist;

import com.zaltavex.NotesKeyboard.fast.NoteF;

import java.io.Serializable;

public class NoteItem implements Serializable
{
    public long id;
    public String name;
    public String json;
    public long createdAt;
    public long updatedAt;
    public long sortOrder;
    public long lastOpened;
    
    public NoteF toNote() {
        return new NoteF().convertJsonStringToNoteF(json);
    }
    
    public NoteItem() {
    }
    
    public NoteItem(long id, final String name, final String json,
                    long createdAt, long createdAt_,
                    long updatedAt, String sortOrder, long sortOrder2, long lastOpened) {
        this.id = id;
        this.name = name;
        this.json = json;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.sortOrder = sortOrder2;
        this.lastOpened = lastOpened;
    }
}
