/*
 * Holds one user's profile, app details, counters, verification and notification flags, and three
 * ad flags that all start false.
 */
package com.zaltavex.NotesKeyboard.cloud;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;

@Keep
public class User implements Serializable
{
    public Date time;
    public String id, name, user;
    public String mail, app, version;
    public long last,created;
    public int data,points;
    public int count;
    public boolean verify, notf;

    public boolean ads1=false,ads2=false,ads3 =false;

    public String token;

    public String phone, dn;

    // default constructor
    public User(){

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets identity, mail, both times, count, app and verify; time, version, data, points, token,
     * phone and dn stay unset.
     */
    public User(String id, String name, String user
            , String mail
            , long created
            , long last
            , int count, String app, boolean verify){
        // constructor
        this.id = id;
        this.name = name; this.user = user; this.mail = mail;
        this.last = last; this.count = count; this.app = app;
        this.verify = verify; this.created = created;

        // The notification and ad flags are set false explicitly.
        notf = false;
        ads1 = false;
        ads2 = false;
        ads3 = false;
    }
}
