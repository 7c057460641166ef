/*
 * Tests the AppUtils socket adapters over loopback connections. A buffered writer and reader carry
 * bytes end to end and report end of stream once the writer closes. A write or read that outlasts
 * the socket timeout throws SocketTimeoutException and leaves the socket closed. isSocketNameError
 * is true for the getsockname message with a cause and false when either one is missing.
 */
package COMK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import stream.BufferedDataSink;
import stream.BufferedDataSource;
import stream.DataSink;
import stream.DataSource;

public class AppUtilsStreamsTest {

    @Test(timeout = 20000)
    public void bytesWrittenToOneSocketArriveAtItsPeer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 1 covers the single client.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                Socket client = new Socket(server.getInetAddress(), server.getLocalPort());
                Socket peer = server.accept()) {
            BufferedDataSink out = AppUtils.buffer(AppUtils.createWriter(client));
            BufferedDataSource in = AppUtils.buffer(AppUtils.createReader(peer));
            out.write("hello".getBytes(StandardCharsets.UTF_8), 0, 5);
            out.flush();
            byte[] got = new byte[5];
            // read may return fewer bytes than asked for, so it loops until all 5 have arrived.
            for (int n = 0; n < 5; ) {
                n += in.read(got, n, 5 - n);
            }
            assertEquals("hello", new String(got, StandardCharsets.UTF_8));
            // Closing the writer ends the stream, so the peer's next read reports -1.
            out.close();
            assertEquals(-1, in.read(got, 0, 5));
        }
    }

    @Test(timeout = 20000)
    public void stalledSocketIsClosedAfterItsTimeout() throws Exception {
        // The backlog is 2 because two clients connect: one writes to a peer that never reads, and
        // the other reads from a peer that never writes.
        try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress());
                Socket client = new Socket(server.getInetAddress(), server.getLocalPort());
                Socket peer = server.accept();
                Socket reader = new Socket(server.getInetAddress(), server.getLocalPort());
                Socket silent = server.accept()) {
            // The peer never reads, so the writes stall once the socket buffers are full.
            client.setSoTimeout(300);
            DataSink out = AppUtils.createWriter(client);
            byte[] chunk = new byte[1 << 16];
            IOException error = null;
            // How many 64 KiB chunks fit before the buffers fill varies, so writes repeat until
            // one fails; the assertion then requires that failure to be the timeout.
            while (error == null) {
                try {
                    out.write(chunk, 0, chunk.length);
                } catch (IOException e) {
                    error = e;
                }
            }
            assertTrue(error instanceof SocketTimeoutException);
            assertTrue(client.isClosed());
            // A read that gets nothing in time is closed the same way.
            reader.setSoTimeout(300);
            DataSource in = AppUtils.createReader(reader);
            assertThrows(SocketTimeoutException.class, () -> in.read(new byte[1], 0, 1));
            assertTrue(reader.isClosed());
        }
    }

    @Test
    public void recognisesGetsocknameFailures() {
        // Only the first case has both the getsockname message and a cause; dropping either one
        // makes the result false.
        assertTrue(AppUtils.isSocketNameError(new AssertionError("getsockname failed", new IOException())));
        assertFalse(AppUtils.isSocketNameError(new AssertionError("getsockname failed")));
        assertFalse(AppUtils.isSocketNameError(new AssertionError(null, new IOException())));
    }
}
