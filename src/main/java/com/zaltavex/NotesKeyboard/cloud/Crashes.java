/*
 * Holds one crash report; the three-argument constructor fills name, report and user and leaves id
 * and time null.
 */
package com.zaltavex.NotesKeyboard.cloud;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;

@Keep
public class Crashes implements Serializable
{
    public Date time;
    public String id, name, report, user;

    public Crashes() {
    }

    public Crashes(String name, String report, String user) {
        this.name = name;
        this.report = report;
        this.user = user;
    }

}
