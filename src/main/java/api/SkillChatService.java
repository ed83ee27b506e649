/*
 * Declares the skill-chat endpoints for Retrofit: creating, updating and deleting a skill, a
 * show-up call, a recommendation request and its rule list. Each call sends the Authorization
 * header and reports through its Callback. In both create and update, the value passed as stamina
 * is sent under the form field price.
 */
package api;

import com.veldatro.warmup.model.entity.skillchat.SCRecommend;
import com.veldatro.warmup.model.entity.skillchat.SCRecommendRule;
import com.veldatro.warmup.model.entity.skillchat.SCSkill;

import java.util.List;

import retrofit.Callback;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

public interface SkillChatService {

    /**********************************
     **           Skill              **
     **********************************/

    @FormUrlEncoded
    @POST("/skill-chat/skill/")
    void createSkill(@Header("Authorization") String token, @Field("field") String field,
                     @Field("summary") String summary,
                     @Field("price") int stamina,
                     Callback<SCSkill> cb);

    /**
     * Sends only summary and price; the field given at creation is not part of this request.
     */
    @FormUrlEncoded
    @PUT("/skill-chat/skill/{skillId}")
    void updateSkill(@Header("Authorization") String token, @Path("skillId") String skillId,
                     @Field("summary") String summary,
                     @Field("price") int stamina,
                     Callback<SCSkill> cb);

    @DELETE("/skill-chat/skill/{skillId}")
    void deleteSkill(@Header("Authorization") String token, @Path("skillId") String skillId,
                     Callback<Void> cb);

    /**
     * Sends no body and no parameters beyond the token; the Void callback reports only success or
     * failure.
     */
    @POST("/skill-chat/show-up/")
    void showUp(@Header("Authorization") String token, Callback<Void> cb);

    /**
     * field, rule and limit go in the form body; limit is a primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST("/skill-chat/recommend/")
    void recommendSkills(@Header("Authorization") String token, @Field("field") String field,
                         @Field("rule") String ruleId,
                         @Field("limit") int limit,
                         Callback<SCRecommend> cb);

    @GET("/skill-chat/recommend-rule/")
    void listRecommendRules(@Header("Authorization") String token,
                            Callback<List<SCRecommendRule>> cb);

}
