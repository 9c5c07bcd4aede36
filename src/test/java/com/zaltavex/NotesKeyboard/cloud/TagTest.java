/*
 * Covers Tag's JSON round trip and the sort helpers on Tag and NoteTa. Malformed JSON must yield
 * an empty list rather than an exception. The first and sixth constructor arguments come back as
 * cat and likes. sortedByName with true puts "beta" before "alpha", and sortedByCreated with false
 * puts the earlier time first.
 */
package com.zaltavex.NotesKeyboard.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagTest {
    @Test
    public void tagsRoundTripThroughJson() {
        ArrayList<Tag> tags = new ArrayList<>(Arrays.asList(new Tag("t1", "Work", "notes", "me", 5, 2)));

        Tag back = Tag.convertJsonToArray(Tag.convertArrayToJsonString(tags)).get(0);

        assertEquals("t1", back.cat);
        assertEquals("Work", back.name);
        assertEquals(2, back.likes);
        assertTrue(Tag.convertJsonToArray("{not json").isEmpty());
    }

    @Test
    public void tagsAndNotesSortByNameAndTime() {
        Tag alpha = new Tag("1", "alpha", "", "", 0, 0);
        Tag beta = new Tag("2", "beta", "", "", 0, 0);
        // true yields descending name order here: beta precedes alpha.
        assertSame(beta, new Tag().sortedByName(new ArrayList<>(Arrays.asList(alpha, beta)), true).get(0));

        NoteTa later = new NoteTa("later", "me", 0);
        later.time = new Date(2000);
        NoteTa earlier = new NoteTa("earlier", "me", 0);
        earlier.time = new Date(1000);
        // false yields ascending time order: 1000 ms precedes 2000 ms.
        assertSame(earlier, new NoteTa().sortedByCreated(new ArrayList<>(Arrays.asList(later, earlier)), false).get(0));
    }
}
