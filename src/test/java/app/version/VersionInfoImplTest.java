/*
 * Builds two library-version components, one with a fixed version and one that computes its
 * version from a Context. It then builds a hand-written ComponentContainer around them. get casts
 * the application to whatever type is asked for. getAll runs both components' factories in turn.
 * LibraryVersionFactory builds a UserAgentProvider from that container, and the test expects each
 * name/version pair joined by a single space.
 */
package app.version;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import components.Component;
import components.ComponentContainer;

@RunWith(RobolectricTestRunner.class)
public class VersionInfoImplTest {
    @Test
    public void userAgentJoinsTheLibraryVersions() {
        Component<?> fixed = LibraryVersionComponents.libraryComponent("fire-core", "20.4.2");
        Component<?> fromContext = LibraryVersionComponents.libraryComponentWithContext("app",
                context -> context.getPackageName());
        // The LinkedHashSet keeps insertion order, so the fixed component's pair comes first in
        // the agent string; get throws ClassCastException for any type the application is not.
        ComponentContainer container = new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                return type.cast(RuntimeEnvironment.getApplication());
            }

            @Override
            public <T> Set<T> getAll(Class<T> type) {
                return new LinkedHashSet<>(Arrays.asList((T) fixed.factory.create(this),
                        (T) fromContext.factory.create(this)));
            }
        };

        UserAgentProvider agent = (UserAgentProvider) LibraryVersionFactory.INSTANCE.create(container);

        assertEquals("fire-core/20.4.2 app/com.zaltavex.NotesKeyboard", agent.getUserAgent());
    }
}
