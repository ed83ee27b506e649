/*
 * Holds the single Gson instance used across the app for REST models and socket frames, with the
 * custom adapters registered. The private constructor keeps the class from being instantiated.
 */
package json;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.im.IMContent;
import com.veldatro.warmup.model.entity.im.IMMessage;
import com.veldatro.warmup.model.entity.im.IMSession;
import com.veldatro.warmup.model.entity.qiu.QiuIMMessage;
import com.veldatro.warmup.model.entity.user.ForumPostAuthor;
import com.veldatro.warmup.model.entity.ws.WSResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.joda.time.DateTime;

public final class GsonProvider {

    private GsonProvider() { }

    /**
     * registerTypeAdapter matches exact declared types only, so Entity and the four subtypes
     * listed each need their own registration to go through EntityAdapter. The Extend and
     * WSResponse types get adapters that choose a subclass from a discriminator field.
     */
    public static final Gson gson = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeAdapter())
            .registerTypeAdapter(Entity.class, new EntityAdapter())
            .registerTypeAdapter(ForumPostAuthor.class, new EntityAdapter())
            .registerTypeAdapter(ForumPost.class, new EntityAdapter())
            .registerTypeAdapter(IMSession.class, new EntityAdapter())
            .registerTypeAdapter(IMContent.class, new EntityAdapter())
            .registerTypeAdapter(IMMessage.Extend.class, new ImExtendAdapter())
            .registerTypeAdapter(WSResponse.class, new WsResponseAdapter())
            .registerTypeAdapter(QiuIMMessage.Extend.class, new QiuExtendAdapter())
            .create();

}
