/*
 * Tests a file-backed DataStore built by DataStoreFactory with a text serializer that accepts only
 * content starting with "v:". One test reads the default value while no file exists, writes
 * through update, and checks both the file's bytes and the next read. The other writes a file
 * holding text without that prefix and reads it twice: once with a corruption handler whose value
 * replaces the bad content, and once without a handler, where the read must fail. Kotlin suspend
 * calls are driven from Java by runBlocking, and each lambda passes the coroutine continuation
 * along.
 */
package data.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

public class DataStoreTest {

    /** Text that must start with "v:" */
    private static final Serializer TEXT = new Serializer() {
        @Override
        public Object defaultValue() {
            // The first test expects this value from the first read, made before the settings file
            // exists.
            return "v:empty";
        }

        @Override
        public Object readFrom(InputStream in, Continuation continuation) throws DataStoreException {
            String text;
            try {
                // The whole stream is read as one value, so the file holds only the raw UTF-8
                // text, with no framing.
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new DataStoreException("unreadable", e);
            }
            // Any text without the prefix, such as "garbage", throws with that text in the
            // message, which aCorruptFileGoesToTheHandler checks for.
            if (!text.startsWith("v:")) throw new DataStoreException("not a value: " + text, null);
            return text;
        }

        @Override
        public Object writeTo(Object value, OutputStream out, Continuation continuation) {
            try {
                out.write(((String) value).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // A Java implementation of a Kotlin suspend function returning Unit gives back
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        }
    };

    private static Object run(kotlin.jvm.functions.Function2 block) throws InterruptedException {
        // This blocks the test thread until the block finishes; the block is called with the scope
        // and a continuation, which is why each lambda casts its second argument to Continuation.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static DataStore store(File file, CorruptionHandler handler) {
        // There are no migrations and the scope runs on the IO dispatcher; the file producer
        // always returns the given file, and the handler may be null.
        return DataStoreFactory.instance.create(TEXT, handler, Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), () -> file);
    }

    @Test
    public void readsTheDefaultThenWritesThroughUpdate() throws Exception {
        File file = new File(Files.createTempDirectory("store").toFile(), "settings");
        DataStore store = store(file, null);
        assertEquals("v:empty", run((scope, c) -> FlowKt.first(store.getData(), (Continuation) c)));
        // The transform ignores the current value; update returns the value it stored, so "v:2" is
        // asserted.
        assertEquals("v:2", run((scope, c) -> store.update((value, c2) -> "v:2", (Continuation) c)));
        // This reads the file directly, so it checks what writeTo stored, not a cached value.
        assertEquals("v:2", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals("v:2", run((scope, c) -> FlowKt.first(store.getData(), (Continuation) c)));
    }

    @Test
    public void aCorruptFileGoesToTheHandler() throws Exception {
        File file = new File(Files.createTempDirectory("store").toFile(), "settings");
        Files.write(file.toPath(), "garbage".getBytes(StandardCharsets.UTF_8));
        DataStoreException[] seen = new DataStoreException[1];
        DataStore replaced = store(file, (exception, continuation) -> {
            seen[0] = exception;
            return "v:replaced";
        });
        assertEquals("v:replaced", run((scope, c) -> FlowKt.first(replaced.getData(), (Continuation) c)));
        assertTrue(String.valueOf(seen[0].getMessage()), seen[0].getMessage().contains("garbage"));

        File other = new File(file.getParentFile(), "other");
        Files.write(other.toPath(), "garbage".getBytes(StandardCharsets.UTF_8));
        DataStore strict = store(other, null);
        // With no handler, the same bad content reaches the caller as a DataStoreException from
        // the first read.
        assertThrows(DataStoreException.class, () -> run((scope, c) -> FlowKt.first(strict.getData(), (Continuation) c)));
    }
}
