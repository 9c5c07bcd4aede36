/*
 * Covers three unrelated pieces. The first is a component graph assembled from SdkObject
 * instances, checked for which providers return the same object and which make a new one. The
 * second is a hand-built Parcel read by ByteDataParcelCreator. The third is a DispatchRunnable
 * that reposts itself in one mode and does the work in the other. The parcel helpers write each
 * header as a marker int plus a size int, and end() fills the size in afterwards.
 */
package ads.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsComponentTest {
    @Test
    public void graphBuildsAndHandsOutCachedAndFreshValues() {
        SdkObject module = new SdkObject();
        SdkObject pendingRequest = new SdkObject();
        SdkObject config = new SdkObject();
        // A single SdkObject fills most module slots, so the identity checks below can compare
        // against it.
        AppComponent app = new AppComponent(module, module, null, module, null);
        AdsComponent ads = new AdsComponent(app, module, module, null, null, new ListenerModule(), module, null,
                pendingRequest, module, module);
        AdsComponentGraph graph = new AdsComponentGraph(app, null, module, null, module, null, config, module);

        // A component's own provider hands back that component, not a copy.
        assertSame(app, app.componentProvider.get());
        assertSame(ads, ads.componentProvider.get());
        // infoCache is cached and returns one instance, while uiProvider builds a new object on
        // every get.
        assertSame(app.infoCache(), app.infoCache());
        assertNotSame(app.uiProvider.get(), app.uiProvider.get());
        assertSame(ads.adLoader(), ads.adLoader());
        // Comparing through an ArrayList also checks order, so the map must keep these eight
        // commands in insertion order.
        assertEquals(Arrays.asList("setCookie", "setRenderInBrowser", "contentUrlOptedOutSetting",
                "contentVerticalOptedOutSetting", "setAppMeasurementConsentConfig", "setInspectorGesture",
                "setTestMode", "setPolicyViolations"), new ArrayList<>(ads.configCommandsProvider.get().keySet()));
        // Five single listeners and two (empty) listener sets.
        assertEquals(5, ads.eventListenersProvider.get().size());
        // The request given to the constructor comes back as the same instance.
        assertSame(pendingRequest, ads.pendingRequestProvider.get());
        assertSame(config, graph.configDelegateProvider.get());
        assertSame(module, graph.handleMapProvider.get());
        // getConfigFuture is made once and then reused.
        assertSame(graph.getConfigFuture(), graph.getConfigFuture());
    }

    @Test
    public void byteDataParcelCreatorReadsKnownFieldsAndSkipsOthers() {
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, 0);
        // A compact header with field id 1 in the low 16 bits and a body size of 4 in the high 16
        // bits, followed by the int 7 as that body.
        parcel.writeInt(4 << 16 | 1);
        parcel.writeInt(7);
        // Field 9 is not one the creator reads, so it must skip it by its stored size.
        int unknown = begin(parcel, 9);
        parcel.writeString("extra");
        end(parcel, unknown);
        int bytes = begin(parcel, 2);
        parcel.writeByteArray(new byte[] {1, 2, 3});
        end(parcel, bytes);
        end(parcel, object);
        parcel.setDataPosition(0);

        ByteDataParcel data = (ByteDataParcel) new ByteDataParcelCreator().createFromParcel(parcel);

        assertEquals(7, data.type);
        assertArrayEquals(new byte[] {1, 2, 3}, data.data);
        // The position is at the end of the data only if the creator stepped over the unknown
        // field and stopped at the object's end.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    // A header whose size follows it as an int, filled in by end().
    private static int begin(Parcel parcel, int id) {
        // When the high half is 0xffff, the size is taken from the int that follows and not from
        // the header itself.
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        // The returned position is the first byte of the body, just after the size slot.
        return parcel.dataPosition();
    }

    private static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the size placeholder. For field 2, a length int plus three bytes padded to
        // four gives 8.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Test
    public void dispatchRunnableRepostsInModeZeroAndProcessesInModeOne() {
        List<Runnable> posted = new ArrayList<>();
        int[] processed = {0};
        // The runner posts through the list's add and counts each processing run in processed[0].
        TaskRunner runner = new TaskRunner(posted::add, () -> processed[0]++);

        // Mode 0 only posts a new DispatchRunnable in mode 1 with the same owner. Nothing is
        // processed yet.
        new DispatchRunnable(runner, 0).run();
        assertEquals(0, processed[0]);
        DispatchRunnable copy = (DispatchRunnable) posted.get(0);
        assertEquals(1, copy.mode);
        assertSame(runner, copy.owner);

        // Mode 1 processes once and posts nothing more, so the list still holds one entry.
        copy.run();
        assertEquals(1, processed[0]);
        assertEquals(1, posted.size());
    }
}
