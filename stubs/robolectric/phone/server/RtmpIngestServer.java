// Stands in for a live streaming service's RTMP ingest server (the one a user's RTMP URL, or a YouTube event's
// ingestion address, names), run on this machine (127.0.0.1): the RTMP handshake, connect / releaseStream /
// FCPublish / createStream / publish answered, then it takes the published stream, writes it as an FLV file and
// counts its video and audio packets; it decodes the AAC (JAAD, bundled in jcodec) to tell sound from silence.
package phone.server;

import net.sourceforge.jaad.aac.Decoder;
import net.sourceforge.jaad.aac.SampleBuffer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An RTMP server on 127.0.0.1 that keeps what is published to it. */
public final class RtmpIngestServer implements AutoCloseable {
    private static final int HANDSHAKE_SIZE = 1536;
    private static final int OUT_CHUNK_SIZE = 4096;
    private static final int MSG_SET_CHUNK_SIZE = 1;
    private static final int MSG_WINDOW_ACK_SIZE = 5;
    private static final int MSG_SET_PEER_BANDWIDTH = 6;
    private static final int MSG_AUDIO = 8;
    private static final int MSG_VIDEO = 9;
    private static final int MSG_DATA_AMF0 = 18;
    private static final int MSG_COMMAND_AMF0 = 20;
    /** A decoded AAC frame whose samples all stay under this is silent. */
    private static final int SILENCE_LEVEL = 64;

    private final ServerSocket mServerSocket;
    private final File mDirectory;
    private final List<Stream> mStreams = new ArrayList<>();

    /** Listens on 127.0.0.1:port (0 for any free port) and writes each stream as STREAM_KEY.flv into directory. */
    public RtmpIngestServer(int port, File directory) throws IOException {
        mServerSocket = new ServerSocket(port, 4, InetAddress.getLoopbackAddress());
        mDirectory = directory;
        Thread acceptor = new Thread(this::accept, "RtmpIngestServer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return mServerSocket.getLocalPort();
    }

    /** What each publish brought so far, one line a stream. */
    public synchronized String report() {
        StringBuilder out = new StringBuilder();
        for (Stream stream : mStreams) {
            out.append(stream).append('\n');
        }
        return out.toString();
    }

    public synchronized List<Stream> streams() {
        return new ArrayList<>(mStreams);
    }

    @Override
    public void close() throws IOException {
        mServerSocket.close();
    }

    private void accept() {
        while (!mServerSocket.isClosed()) {
            try {
                Socket socket = mServerSocket.accept();
                Thread connection = new Thread(() -> serve(socket), "RtmpIngestServer-connection");
                connection.setDaemon(true);
                connection.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One published stream: its app and key, the packets that came and the file they went to. */
    public static final class Stream {
        public final String app;
        public final String key;
        public final File file;
        public volatile int videoPackets;
        public volatile int keyFrames;
        public volatile int audioPackets;
        public volatile int silentAudioPackets;
        public volatile boolean ended;
        private Decoder mAacDecoder;

        Stream(String app, String key, File file) {
            this.app = app;
            this.key = key;
            this.file = file;
        }

        @Override
        public String toString() {
            return "rtmp stream " + app + "/" + key + ": " + videoPackets + " video packets (" + keyFrames
                    + " key frames), " + audioPackets + " audio packets (" + silentAudioPackets + " silent), "
                    + (ended ? "ended" : "live") + ", " + file;
        }
    }

    private void serve(Socket socket) {
        Connection connection = new Connection(socket);
        try {
            connection.run();
        } catch (IOException e) {
            // the publisher went away
        } finally {
            connection.end();
        }
    }

    private final class Connection {
        private final Socket mSocket;
        private final Map<Integer, int[]> mHeaders = new HashMap<>(); // csid -> {timestamp, length, type, streamId}
        private final Map<Integer, ByteArrayOutputStream> mPartial = new HashMap<>();
        private DataInputStream mIn;
        private OutputStream mOut;
        private int mInChunkSize = 128;
        private String mApp = "";
        private Stream mStream;
        private OutputStream mFlv;

        Connection(Socket socket) {
            mSocket = socket;
        }

        void run() throws IOException {
            mIn = new DataInputStream(new BufferedInputStream(mSocket.getInputStream()));
            mOut = mSocket.getOutputStream();
            handshake();
            while (true) {
                readChunk();
            }
        }

        void end() {
            try {
                if (mFlv != null) {
                    mFlv.close();
                }
                mSocket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
            if (mStream != null && !mStream.ended) {
                mStream.ended = true;
                System.out.println(mStream);
            }
        }

        private void handshake() throws IOException {
            if (mIn.readUnsignedByte() != 3) {
                throw new IOException("Not RTMP");
            }
            byte[] c1 = new byte[HANDSHAKE_SIZE];
            mIn.readFully(c1);
            byte[] s1 = new byte[HANDSHAKE_SIZE];
            new java.util.Random().nextBytes(s1);
            java.util.Arrays.fill(s1, 0, 8, (byte) 0);
            mOut.write(3);
            mOut.write(s1);
            mOut.write(c1);
            mOut.flush();
            mIn.readFully(new byte[HANDSHAKE_SIZE]);
        }

        private void readChunk() throws IOException {
            int first = mIn.readUnsignedByte();
            int fmt = first >>> 6;
            int csid = first & 0x3f;
            if (csid == 0) {
                csid = 64 + mIn.readUnsignedByte();
            } else if (csid == 1) {
                csid = 64 + mIn.readUnsignedByte() + 256 * mIn.readUnsignedByte();
            }
            int[] header = mHeaders.computeIfAbsent(csid, k -> new int[4]);
            if (fmt <= 2) {
                int timestamp = readInt24();
                if (fmt <= 1) {
                    header[1] = readInt24();
                    header[2] = mIn.readUnsignedByte();
                    if (fmt == 0) {
                        header[3] = Integer.reverseBytes(mIn.readInt());
                    }
                }
                if (timestamp == 0xffffff) {
                    timestamp = mIn.readInt();
                }
                header[0] = fmt == 0 ? timestamp : header[0] + timestamp;
            }
            ByteArrayOutputStream partial = mPartial.computeIfAbsent(csid, k -> new ByteArrayOutputStream());
            int size = Math.min(mInChunkSize, header[1] - partial.size());
            byte[] data = new byte[size];
            mIn.readFully(data);
            partial.write(data);
            if (partial.size() >= header[1]) {
                byte[] payload = partial.toByteArray();
                partial.reset();
                handle(header[2], header[3], header[0], payload);
            }
        }

        private void handle(int type, int streamId, int timestamp, byte[] payload) throws IOException {
            switch (type) {
                case MSG_SET_CHUNK_SIZE:
                    mInChunkSize = readInt32(payload) & 0x7fffffff;
                    break;
                case MSG_COMMAND_AMF0:
                    command(Amf0.decode(payload), streamId);
                    break;
                case MSG_DATA_AMF0:
                case MSG_AUDIO:
                case MSG_VIDEO:
                    media(type, timestamp, payload);
                    break;
                // Other messages are dropped, among them the publisher's Window Acknowledgement
                // Size and user control messages. This server never sends the Acknowledgement
                // message that an RTMP peer owes after each window of bytes it receives.
                default:
                    break;
            }
        }

        private void command(List<Object> values, int streamId) throws IOException {
            String name = String.valueOf(values.get(0));
            double transaction = values.size() > 1 && values.get(1) instanceof Double ? (Double) values.get(1) : 0;
            switch (name) {
                case "connect": {
                    Object app = values.size() > 2 && values.get(2) instanceof Map
                            ? ((Map<?, ?>) values.get(2)).get("app") : null;
                    mApp = app == null ? "" : app.toString();
                    write(2, MSG_WINDOW_ACK_SIZE, 0, int32(2500000));
                    write(2, MSG_SET_PEER_BANDWIDTH, 0, new byte[] {0, 0x26, 0x25, (byte) 0xa0, 2});
                    write(2, MSG_SET_CHUNK_SIZE, 0, int32(OUT_CHUNK_SIZE));
                    Map<String, Object> properties = new LinkedHashMap<>();
                    properties.put("fmsVer", "FMS/3,0,1,123");
                    properties.put("capabilities", 31.0);
                    command(0, "_result", transaction, properties,
                            status("status", "NetConnection.Connect.Success", "Connection succeeded."));
                    break;
                }
                case "releaseStream":
                case "FCPublish":
                    command(0, "_result", transaction, null, null);
                    break;
                case "createStream":
                    command(0, "_result", transaction, null, 1.0);
                    break;
                case "publish": {
                    // Any publishing name is accepted, and a missing one becomes stream, whereas
                    // YouTube's ingest refuses a stream name it did not issue. The app name from
                    // connect is not checked either.
                    String key = values.size() > 3 ? String.valueOf(values.get(3)) : "stream";
                    startStream(key);
                    command(streamId, "onStatus", 0, null,
                            status("status", "NetStream.Publish.Start", key + " is now published."));
                    break;
                }
                case "deleteStream":
                case "FCUnpublish":
                    end();
                    break;
                default:
                    break;
            }
        }

        private void startStream(String key) throws IOException {
            mDirectory.mkdirs();
            File file = new File(mDirectory, key.replaceAll("[^A-Za-z0-9._-]", "_") + ".flv");
            mFlv = new FileOutputStream(file);
            mFlv.write(new byte[] {'F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0});
            mStream = new Stream(mApp, key, file);
            synchronized (RtmpIngestServer.this) {
                mStreams.add(mStream);
            }
        }

        private void media(int type, int timestamp, byte[] payload) throws IOException {
            if (mStream == null || payload.length == 0) {
                return;
            }
            DataOutputStream tag = new DataOutputStream(mFlv);
            tag.writeByte(type);
            writeInt24(tag, payload.length);
            writeInt24(tag, timestamp & 0xffffff);
            tag.writeByte(timestamp >>> 24);
            writeInt24(tag, 0);
            tag.write(payload);
            tag.writeInt(payload.length + 11);
            if (type == MSG_VIDEO && payload.length > 1 && payload[1] == 1) {
                mStream.videoPackets++;
                if ((payload[0] & 0xf0) == 0x10) {
                    mStream.keyFrames++;
                }
            } else if (type == MSG_AUDIO && payload.length > 2) {
                audio(payload);
            }
        }

        private void audio(byte[] payload) {
            byte[] data = java.util.Arrays.copyOfRange(payload, 2, payload.length);
            try {
                if (payload[1] == 0) {
                    mStream.mAacDecoder = new Decoder(data);
                    return;
                }
                mStream.audioPackets++;
                if (mStream.mAacDecoder != null) {
                    SampleBuffer samples = new SampleBuffer();
                    mStream.mAacDecoder.decodeFrame(data, samples);
                    byte[] pcm = samples.getData();
                    int peak = 0;
                    for (int i = 0; i + 1 < pcm.length; i += 2) {
                        int value = samples.isBigEndian() ? (short) ((pcm[i] << 8) | (pcm[i + 1] & 0xff))
                                : (short) ((pcm[i + 1] << 8) | (pcm[i] & 0xff));
                        peak = Math.max(peak, Math.abs(value));
                    }
                    if (peak < SILENCE_LEVEL) {
                        mStream.silentAudioPackets++;
                    }
                }
            } catch (IOException e) {
                System.out.println("rtmp stream " + mStream.key + ": undecodable AAC: " + e.getMessage());
            }
        }

        private Map<String, Object> status(String level, String code, String description) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("level", level);
            info.put("code", code);
            info.put("description", description);
            return info;
        }

        private void command(int streamId, String name, double transaction, Object... args) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Amf0.write(out, name);
            Amf0.write(out, transaction);
            for (Object arg : args) {
                Amf0.write(out, arg);
            }
            write(3, MSG_COMMAND_AMF0, streamId, out.toByteArray());
        }

        private void write(int csid, int type, int streamId, byte[] payload) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < payload.length || offset == 0; offset += OUT_CHUNK_SIZE) {
                if (offset == 0) {
                    out.write(csid);
                    writeInt24(out, 0);
                    writeInt24(out, payload.length);
                    out.write(type);
                    out.write(int32(Integer.reverseBytes(streamId)));
                } else {
                    out.write(0xc0 | csid);
                }
                out.write(payload, offset, Math.min(OUT_CHUNK_SIZE, payload.length - offset));
                if (payload.length == 0) {
                    break;
                }
            }
            synchronized (this) {
                mOut.write(out.toByteArray());
                mOut.flush();
            }
        }

        private int readInt24() throws IOException {
            return (mIn.readUnsignedByte() << 16) | (mIn.readUnsignedByte() << 8) | mIn.readUnsignedByte();
        }
    }

    private static byte[] int32(int value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    private static int readInt32(byte[] data) {
        return ((data[0] & 0xff) << 24) | ((data[1] & 0xff) << 16) | ((data[2] & 0xff) << 8) | (data[3] & 0xff);
    }

    private static void writeInt24(OutputStream out, int value) throws IOException {
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    /** AMF0 values: numbers, booleans, strings, objects, ECMA and strict arrays, null and undefined. */
    static final class Amf0 {
        private Amf0() {
        }

        static List<Object> decode(byte[] payload) throws IOException {
            DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(payload));
            List<Object> values = new ArrayList<>();
            int marker;
            while ((marker = in.read()) >= 0) {
                values.add(read(in, marker));
            }
            return values;
        }

        private static Object read(DataInputStream in, int marker) throws IOException {
            switch (marker) {
                case 0:
                    return in.readDouble();
                case 1:
                    return in.readBoolean();
                case 2:
                    return in.readUTF();
                case 3:
                case 8: {
                    if (marker == 8) {
                        in.readInt();
                    }
                    Map<String, Object> object = new LinkedHashMap<>();
                    while (true) {
                        String key = in.readUTF();
                        int valueMarker = in.read();
                        if (valueMarker == 9 || valueMarker < 0) {
                            return object;
                        }
                        object.put(key, read(in, valueMarker));
                    }
                }
                case 10: {
                    int count = in.readInt();
                    List<Object> list = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        list.add(read(in, in.read()));
                    }
                    return list;
                }
                case 5:
                case 6:
                    return null;
                default:
                    throw new EOFException("AMF0 type " + marker + " not read");
            }
        }

        static void write(ByteArrayOutputStream out, Object value) throws IOException {
            DataOutputStream data = new DataOutputStream(out);
            if (value == null) {
                data.writeByte(5);
            } else if (value instanceof Number) {
                data.writeByte(0);
                data.writeDouble(((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                data.writeByte(1);
                data.writeBoolean((Boolean) value);
            } else if (value instanceof Map) {
                data.writeByte(3);
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    data.writeUTF(String.valueOf(entry.getKey()));
                    write(out, entry.getValue());
                }
                data.writeShort(0);
                data.writeByte(9);
            } else {
                data.writeByte(2);
                byte[] text = value.toString().getBytes(StandardCharsets.UTF_8);
                data.writeShort(text.length);
                data.write(text);
            }
        }
    }
}
