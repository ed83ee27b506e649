// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonObject;

import static stub.backend.Json.obj;

/**
 * MediaService: POST /media/image/ and /media/voice/, multipart with a "format" text part (the
 * file's extension: jpg, png, amr ...) and a "file" part. The file is kept and served at
 * /files/{id}.{format}.
 */
final class MediaRoutes {

    /** The bytes of an AMR-NB frame (its header byte included) for each frame type 0-15. */
    private static final int[] AMR_FRAME_BYTES = {13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1};
    private static final byte[] AMR_MAGIC = "#!AMR\n".getBytes();

    private MediaRoutes() {
    }

    static void register(BackendServer server, Store store) {
        server.route("POST", "/media/image/", req -> {
            store.uidFor(req.header("Authorization"));
            return Reply.json(store.image(keep(store, req)));
        });
        server.route("POST", "/media/voice/", req -> {
            store.uidFor(req.header("Authorization"));
            byte[] bytes = req.file("file");
            String name = keep(store, req);
            JsonObject voice = obj("_class", "Voice", "id", name, "url", store.baseUrl + "/files/" + name,
                    "duration", amrSeconds(bytes));
            return Reply.json(voice);
        });
    }

    private static String keep(Store store, Req req) throws ApiError {
        byte[] bytes = req.file("file");
        if (bytes == null || bytes.length == 0) {
            throw ApiError.args("missing file");
        }
        String name = store.newId() + "." + req.requireField("format");
        store.files.put(name, bytes);
        return name;
    }

    /** The length of an AMR-NB recording: 20 ms a frame; 0 for a file that is no AMR. */
    static float amrSeconds(byte[] bytes) {
        if (bytes.length < AMR_MAGIC.length) {
            return 0;
        }
        for (int i = 0; i < AMR_MAGIC.length; i++) {
            if (bytes[i] != AMR_MAGIC[i]) {
                return 0;
            }
        }
        int frames = 0;
        for (int at = AMR_MAGIC.length; at < bytes.length; at += AMR_FRAME_BYTES[(bytes[at] >> 3) & 0x0f]) {
            frames++;
        }
        return frames * 0.02f;
    }
}
