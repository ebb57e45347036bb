/*
 * Tests publishing through RtmpManager against a small RTMP server that runs on a loopback socket
 * in a second thread. serve answers the handshake, then reads one message at a time: it records
 * each command name in mCommands and queues each video payload in mVideo. reply writes the AMF0
 * answers the client waits for. The test thread drives the singleton manager and waits on the
 * Listener's latches, so results cross threads only through these concurrent collections, latches
 * and volatile fields. JUnit builds a new instance for each test method, so mCommands and mVideo
 * start empty every time.
 */
package jp.co.draratro.mc.camera.rtmp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Streaming publishes through RtmpManager: it joins the server URL and the stream key, the RTMP
 * client connects and publishes, and encoded video reaches the server once connected.
 */
@RunWith(RobolectricTestRunner.class)
public class RtmpManagerTest {
    /**
     * Frames in the form the encoder hands them over, each starting with the four-byte start code
     * 0, 0, 0, 1. The frame asserted below is derived from IDR, so changing IDR changes the
     * expected bytes.
     */
    private static final byte[] SPS = {0, 0, 0, 1, 0x67, 0x42, (byte) 0xc0, 0x1f, 0x11};
    private static final byte[] PPS = {0, 0, 0, 1, 0x68, (byte) 0xce, 0x3c, (byte) 0x80};
    private static final byte[] IDR = {0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0x21};

    /**
     * The server thread writes this list and the test thread reads it, hence a concurrent list. It
     * holds command names in arrival order, including the ones the server never answers.
     */
    private final List<String> mCommands = new CopyOnWriteArrayList<>();
    /**
     * Video message payloads from the server thread; poll with a timeout lets the test wait for
     * them.
     */
    private final BlockingQueue<byte[]> mVideo = new LinkedBlockingQueue<>();

    @Test
    public void connectsPublishesAndSendsVideoToTheServer() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> serve(server)).start();
            Listener listener = new Listener();
            RtmpManager manager = RtmpManager.getInstance();
            // The listener is registered before connect so that no notification is missed.
            manager.registerRtmpNotifyListener(listener);

            String url = "rtmp://127.0.0.1:" + server.getLocalPort() + "/live";
            manager.connect(44100, true, 1280, 720, url, "stream-key", false);
            // If the wait times out, the message lists the recorded failure reason and the
            // commands the server saw.
            assertTrue(listener.mFailure + " " + mCommands, listener.mSuccess.await(10, TimeUnit.SECONDS));
            // The started URL is the server URL and the stream key joined by one slash.
            assertEquals(url + "/stream-key", listener.mStartedUrl);
            // serve sends no answer to releaseStream or FCPublish, so this order also shows that
            // the client goes on to createStream without waiting for them.
            assertEquals(Arrays.asList("connect", "releaseStream", "FCPublish", "createStream", "publish"),
                    mCommands);

            manager.setVideoInfo(ByteBuffer.wrap(SPS), ByteBuffer.wrap(PPS), null);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            info.set(0, IDR.length, 0, MediaCodec.BUFFER_FLAG_KEY_FRAME);
            manager.sendVideo(ByteBuffer.wrap(IDR), info);

            // The AVC sequence header, then the key frame as one length-prefixed NAL unit.
            byte[] header = mVideo.poll(10, TimeUnit.SECONDS);
            assertNotNull(header);
            // Only the first two bytes are checked. The 0 after 0x17 sets the sequence header
            // apart from the frame below, which carries 1 in that place.
            assertArrayEquals(new byte[] {0x17, 0}, Arrays.copyOf(header, 2));
            byte[] frame = mVideo.poll(10, TimeUnit.SECONDS);
            assertNotNull(frame);
            // Traced from IDR: its four-byte start code is dropped, and the remaining four bytes
            // 0x65, 0x88, 0x84, 0x21 follow a big-endian length of 0, 0, 0, 4. The three zeros
            // after the 1 come before that length.
            assertArrayEquals(new byte[] {0x17, 1, 0, 0, 0, 0, 0, 0, 4, 0x65, (byte) 0x88, (byte) 0x84, 0x21},
                    frame);
            // One frame sent gives a count of 1. After disconnect the count reads -1, not 0.
            assertEquals(1, manager.getTotalVideoFrames());

            manager.disconnect();
            // Waiting on mDisconnected makes sure the teardown reached the listener before the
            // count is checked.
            assertTrue(listener.mDisconnected.await(10, TimeUnit.SECONDS));
            assertEquals(-1, manager.getTotalVideoFrames());
            manager.unregisterRtmpNotifyListener(listener);
        }
    }

    /** A connect with the stream URL left empty fails, and the next one, with the URL set, connects. */
    @Test
    public void aConnectWithAnEmptyUrlLeavesTheNextConnectWorking() throws Exception {
        // The manager is a singleton, so whatever state the failed attempt leaves behind carries
        // into the second connect; this test checks that carry-over.
        RtmpManager manager = RtmpManager.getInstance();
        try {
            // No listener is registered during this attempt, so mSuccess below can only count the
            // second connect.
            manager.connect(44100, true, 1280, 720, "", "stream-key", false);
        } catch (RuntimeException e) {
            // An empty URL has no server to connect to.
        }
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> serve(server)).start();
            Listener listener = new Listener();
            manager.registerRtmpNotifyListener(listener);
            try {
                manager.connect(44100, true, 1280, 720, "rtmp://127.0.0.1:" + server.getLocalPort() + "/live",
                        "stream-key", false);
                assertTrue(listener.mFailure + " " + mCommands, listener.mSuccess.await(10, TimeUnit.SECONDS));
            } finally {
                // disconnect and unregister run in finally, so a failed assertion does not leave
                // the shared singleton connected or holding this listener for other tests.
                manager.disconnect();
                manager.unregisterRtmpNotifyListener(listener);
            }
        }
    }

    /** The server side: handshake, then answers connect, createStream and publish. */
    private void serve(ServerSocket server) {
        try (Socket socket = server.accept()) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            // In the handshake, the client's version byte and its 1536-byte block are read and
            // discarded. The server then sends version 3 and two zero-filled 1536-byte blocks, and
            // reads the client's last block. No block content is checked.
            in.readFully(new byte[1 + 1536]);
            out.write(3);
            out.write(new byte[1536 * 2]);
            out.flush();
            in.readFully(new byte[1536]);
            // The loop ends only through the IOException that readFully throws at end of stream
            // once the client closes the socket.
            while (true) {
                // The client sends each message in one chunk of format 0 here.
                in.readUnsignedByte();
                in.readFully(new byte[3]);
                // The length is three big-endian bytes, so 0, 0, 13 gives 13. The timestamp before
                // it is skipped, and so are the four stream id bytes after the type byte.
                int length = (in.readUnsignedByte() << 16) | (in.readUnsignedByte() << 8) | in.readUnsignedByte();
                int type = in.readUnsignedByte();
                in.readFully(new byte[4]);
                byte[] payload = new byte[length];
                in.readFully(payload);
                // Type 9 payloads are queued whole for the video asserts, and type 20 payloads are
                // parsed as AMF0 commands. Any other type is read and dropped.
                if (type == 9) {
                    mVideo.add(payload);
                } else if (type == 20) {
                    DataInputStream command = new DataInputStream(new ByteArrayInputStream(payload));
                    // The command layout is a marker byte, a two-byte name length, the name,
                    // another marker byte, then the transaction number as an eight-byte big-endian
                    // double.
                    command.readUnsignedByte();
                    byte[] name = new byte[command.readUnsignedShort()];
                    command.readFully(name);
                    command.readUnsignedByte();
                    double transaction = command.readDouble();
                    String commandName = new String(name, StandardCharsets.UTF_8);
                    mCommands.add(commandName);
                    // connect gets a _result with null info, createStream gets a _result with
                    // stream id 1.0, and publish gets an onStatus with transaction 0 and code
                    // NetStream.Publish.Start. Any other command is recorded but gets no answer.
                    if (commandName.equals("connect")) {
                        reply(out, "_result", transaction, null);
                    } else if (commandName.equals("createStream")) {
                        reply(out, "_result", transaction, 1.0);
                    } else if (commandName.equals("publish")) {
                        reply(out, "onStatus", 0, "NetStream.Publish.Start");
                    }
                }
            }
        } catch (IOException e) {
            // The client closed the connection.
        }
    }

    /**
     * Builds an AMF0 reply from these parts in order. First comes string marker 2 and the name,
     * where writeUTF adds the two-byte length. Next comes number marker 0 and the transaction,
     * then null marker 5 for the command object. Last comes info: a Double is written as a number.
     * A String becomes an object with level status and code set to it, closed by an empty key and
     * end marker 9. Anything else becomes another null.
     */
    private static void reply(OutputStream out, String name, double transaction, Object info) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream amf = new DataOutputStream(body);
        amf.writeByte(2);
        amf.writeUTF(name);
        amf.writeByte(0);
        amf.writeDouble(transaction);
        amf.writeByte(5);
        if (info instanceof Double) {
            amf.writeByte(0);
            amf.writeDouble((Double) info);
        } else if (info instanceof String) {
            amf.writeByte(3);
            amf.writeUTF("level");
            amf.writeByte(2);
            amf.writeUTF("status");
            amf.writeUTF("code");
            amf.writeByte(2);
            amf.writeUTF((String) info);
            amf.writeShort(0);
            amf.writeByte(9);
        } else {
            amf.writeByte(5);
        }
        byte[] payload = body.toByteArray();
        // A format 0 header on chunk stream 3, with zero timestamp, type 20 and stream id 0. The
        // length occupies only the low byte, so a reply must stay under 256 bytes.
        out.write(new byte[] {3, 0, 0, 0, 0, 0, (byte) payload.length, 20, 0, 0, 0, 0});
        out.write(payload);
        out.flush();
    }

    /**
     * Callbacks arrive off the test thread, so results come back through latches and volatile
     * fields. A failure records its reason but does not count down, which makes the wait on
     * mSuccess time out.
     */
    private static class Listener implements RtmpManager.RtmpNotifyListener {
        final CountDownLatch mSuccess = new CountDownLatch(1);
        final CountDownLatch mDisconnected = new CountDownLatch(1);
        volatile String mStartedUrl;
        volatile String mFailure;

        @Override
        public void onConnectionStarted(String rtmpUrl) {
            mStartedUrl = rtmpUrl;
        }

        @Override
        public void onConnectionSuccess() {
            mSuccess.countDown();
        }

        @Override
        public void onConnectionFailed(String reason) {
            mFailure = reason;
        }

        @Override
        public void onDisconnected() {
            mDisconnected.countDown();
        }

        @Override
        public void onUpdateBitrate(long bitrate) {
        }
    }
}
