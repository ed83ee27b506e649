/*
 * Converts text between colon-delimited shortcodes such as :smile: and the emoji characters they
 * stand for, and counts characters by code point. A static initializer fills two private maps
 * once, storing each shortcode-to-emoji pair in decodeMap and the reverse pair in encodeMap;
 * decode and encode only read them afterwards. decode searches the message with a regular
 * expression for colon-bounded candidates and swaps in the emoji for each candidate found in
 * decodeMap, while encode runs a plain string replacement for every entry of encodeMap. Where
 * several shortcodes share one emoji, decoding accepts all of them but encoding yields only the
 * one put last. getUnicodeCount uses neither map.
 */
package com.rockerhieu.emojicon;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has only static members and a private constructor, so it is never instantiated and callers reach
 * the methods through the class name; final keeps it from being subclassed. Both maps are filled
 * by the static initializer during class initialization, which the JVM completes before any static
 * method of the class runs, so decode and encode never see a partly filled map.
 */
public final class EmojiconUtils {

    /**
     * Keyed by the whole shortcode with both colons, e.g. ":pizza:", because decode looks up the
     * entire regex match, colons included. Lookup is exact and case-sensitive: ":Pizza:" finds
     * nothing and stays in the text as typed. Different keys may share one value, since each
     * shortcode gets its own put, so this map ends up with more entries than encodeMap.
     */
    private static final Map<String, String> decodeMap = new HashMap<>();
    /**
     * The reverse of decodeMap, keyed by emoji. HashMap.put replaces the value of a key already
     * present, so an emoji listed under several shortcodes keeps only the shortcode from its last
     * put in the static block, and decoding then encoding can swap a shortcode for a synonym.
     * Every value here is plain ASCII and every key is a non-ASCII character or surrogate pair,
     * which is what lets encode ignore the map's iteration order.
     */
    private static final Map<String, String> encodeMap = new HashMap<>();

    static {
        // Each emoji gets two puts with the arguments swapped, one into each map. A new shortcode
        // needs both lines: without the decodeMap put it is never decoded, and without the
        // encodeMap put encode never emits it. Values written as two escaped UTF-16 units are
        // surrogate pairs, so their String.length is 2 while getUnicodeCount counts them as 1.
        decodeMap.put(":bikini:", "\ud83d\udc59");
        encodeMap.put("\ud83d\udc59", ":bikini:");

        decodeMap.put(":floppy_disk:", "\ud83d\udcbe");
        encodeMap.put("\ud83d\udcbe", ":floppy_disk:");

        // Unlike the entries above, this value is one BMP character, a single UTF-16 unit, so
        // String.length and getUnicodeCount both give 1 for it. encode handles one-unit and
        // two-unit values the same way, because String.replace matches whole strings whatever
        // their length.
        decodeMap.put(":white_medium_small_square:", "◽");
        encodeMap.put("◽", ":white_medium_small_square:");

        decodeMap.put(":city_sunrise:", "\ud83c\udf07");
        encodeMap.put("\ud83c\udf07", ":city_sunrise:");

        decodeMap.put(":computer:", "\ud83d\udcbb");
        encodeMap.put("\ud83d\udcbb", ":computer:");

        decodeMap.put(":satellite:", "\ud83d\udce1");
        encodeMap.put("\ud83d\udce1", ":satellite:");

        decodeMap.put(":busts_in_silhouette:", "\ud83d\udc65");
        encodeMap.put("\ud83d\udc65", ":busts_in_silhouette:");

        decodeMap.put(":round_pushpin:", "\ud83d\udccd");
        encodeMap.put("\ud83d\udccd", ":round_pushpin:");

        decodeMap.put(":heavy_multiplication_x:", "✖");
        encodeMap.put("✖", ":heavy_multiplication_x:");

        decodeMap.put(":arrow_right:", "➡");
        encodeMap.put("➡", ":arrow_right:");

        decodeMap.put(":evergreen_tree:", "\ud83c\udf32");
        encodeMap.put("\ud83c\udf32", ":evergreen_tree:");

        decodeMap.put(":tractor:", "\ud83d\ude9c");
        encodeMap.put("\ud83d\ude9c", ":tractor:");

        // Shortcodes may end in a digit. :dog2: and :dog:, put much further down, are separate
        // keys with separate emoji; since decode looks up the whole colon-to-colon match, ":dog2:"
        // is decoded as one shortcode and never as :dog: plus a stray "2". The same holds for
        // :whale2:, :pig2:, :mouse2:, :cat2:, :cow2:, :tiger2:, :rabbit2: and :train2:.
        decodeMap.put(":dog2:", "\ud83d\udc15");
        encodeMap.put("\ud83d\udc15", ":dog2:");

        decodeMap.put(":pizza:", "\ud83c\udf55");
        encodeMap.put("\ud83c\udf55", ":pizza:");

        decodeMap.put(":electric_plug:", "\ud83d\udd0c");
        encodeMap.put("\ud83d\udd0c", ":electric_plug:");

        decodeMap.put(":cow:", "\ud83d\udc2e");
        encodeMap.put("\ud83d\udc2e", ":cow:");

        decodeMap.put(":two_hearts:", "\ud83d\udc95");
        encodeMap.put("\ud83d\udc95", ":two_hearts:");

        decodeMap.put(":dizzy:", "\ud83d\udcab");
        encodeMap.put("\ud83d\udcab", ":dizzy:");

        decodeMap.put(":fish:", "\ud83d\udc1f");
        encodeMap.put("\ud83d\udc1f", ":fish:");

        decodeMap.put(":snowboarder:", "\ud83c\udfc2");
        encodeMap.put("\ud83c\udfc2", ":snowboarder:");

        decodeMap.put(":articulated_lorry:", "\ud83d\ude9b");
        encodeMap.put("\ud83d\ude9b", ":articulated_lorry:");

        decodeMap.put(":dragon_face:", "\ud83d\udc32");
        encodeMap.put("\ud83d\udc32", ":dragon_face:");

        decodeMap.put(":notebook:", "\ud83d\udcd3");
        encodeMap.put("\ud83d\udcd3", ":notebook:");

        decodeMap.put(":syringe:", "\ud83d\udc89");
        encodeMap.put("\ud83d\udc89", ":syringe:");

        decodeMap.put(":woman:", "\ud83d\udc69");
        encodeMap.put("\ud83d\udc69", ":woman:");

        // This emoji is put again later under :train:. decode turns either shortcode into it, but
        // the later encodeMap.put for :train: replaces this value, so encode never produces
        // :railway_car:. Decoding "take the :railway_car:" and encoding the result gives "take the
        // :train:".
        decodeMap.put(":railway_car:", "\ud83d\ude83");
        encodeMap.put("\ud83d\ude83", ":railway_car:");

        // One-letter keys such as :v: match any single character between two colons, not only text
        // meant as a shortcode. In "key:v:value" the first match is ":v:", which is a key, so the
        // result is "key", then the emoji, then "value". :x:, :a:, :b:, :m: and :o: below behave
        // the same way.
        decodeMap.put(":v:", "✌");
        encodeMap.put("✌", ":v:");

        // :abc:, :abcd: and :capital_abcd: are distinct keys with distinct emoji. decode looks up
        // each match whole, so a shorter key is never matched as a prefix of a longer one:
        // ":abcd:" decodes to its own emoji, not to that of :abc: followed by "d:".
        decodeMap.put(":abcd:", "\ud83d\udd21");
        encodeMap.put("\ud83d\udd21", ":abcd:");

        decodeMap.put(":foggy:", "\ud83c\udf01");
        encodeMap.put("\ud83c\udf01", ":foggy:");

        decodeMap.put(":red_circle:", "\ud83d\udd34");
        encodeMap.put("\ud83d\udd34", ":red_circle:");

        decodeMap.put(":white_check_mark:", "✅");
        encodeMap.put("✅", ":white_check_mark:");

        decodeMap.put(":neutral_face:", "\ud83d\ude10");
        encodeMap.put("\ud83d\ude10", ":neutral_face:");

        decodeMap.put(":relieved:", "\ud83d\ude0c");
        encodeMap.put("\ud83d\ude0c", ":relieved:");

        decodeMap.put(":bento:", "\ud83c\udf71");
        encodeMap.put("\ud83c\udf71", ":bento:");

        decodeMap.put(":icecream:", "\ud83c\udf66");
        encodeMap.put("\ud83c\udf66", ":icecream:");

        decodeMap.put(":fork_and_knife:", "\ud83c\udf74");
        encodeMap.put("\ud83c\udf74", ":fork_and_knife:");

        decodeMap.put(":white_medium_square:", "◻");
        encodeMap.put("◻", ":white_medium_square:");

        decodeMap.put(":princess:", "\ud83d\udc78");
        encodeMap.put("\ud83d\udc78", ":princess:");

        decodeMap.put(":potable_water:", "\ud83d\udeb0");
        encodeMap.put("\ud83d\udeb0", ":potable_water:");

        decodeMap.put(":spaghetti:", "\ud83c\udf5d");
        encodeMap.put("\ud83c\udf5d", ":spaghetti:");

        // The value is a single symbol character, so encode rewrites it wherever it appears in a
        // message, including text where it was typed as an ordinary symbol and never came from
        // decode.
        decodeMap.put(":taurus:", "♉");
        encodeMap.put("♉", ":taurus:");

        decodeMap.put(":goat:", "\ud83d\udc10");
        encodeMap.put("\ud83d\udc10", ":goat:");

        decodeMap.put(":yellow_heart:", "\ud83d\udc9b");
        encodeMap.put("\ud83d\udc9b", ":yellow_heart:");

        decodeMap.put(":blue_car:", "\ud83d\ude99");
        encodeMap.put("\ud83d\ude99", ":blue_car:");

        // Shares its emoji with :runner:, put later in this block. Both decode to the same emoji,
        // but the :runner: line replaces this encodeMap value, so encode emits ":runner:" for this
        // emoji, including text that was decoded from ":running:".
        decodeMap.put(":running:", "\ud83c\udfc3");
        encodeMap.put("\ud83c\udfc3", ":running:");

        decodeMap.put(":black_small_square:", "▪");
        encodeMap.put("▪", ":black_small_square:");

        decodeMap.put(":notes:", "\ud83c\udfb6");
        encodeMap.put("\ud83c\udfb6", ":notes:");

        decodeMap.put(":sake:", "\ud83c\udf76");
        encodeMap.put("\ud83c\udf76", ":sake:");

        decodeMap.put(":curly_loop:", "➰");
        encodeMap.put("➰", ":curly_loop:");

        decodeMap.put(":ear_of_rice:", "\ud83c\udf3e");
        encodeMap.put("\ud83c\udf3e", ":ear_of_rice:");

        decodeMap.put(":fast_forward:", "⏩");
        encodeMap.put("⏩", ":fast_forward:");

        decodeMap.put(":wc:", "\ud83d\udebe");
        encodeMap.put("\ud83d\udebe", ":wc:");

        // Also listed later as :facepunch:, with the same escaped pair. The later encodeMap.put
        // wins, so encode(decode(":punch:")) returns ":facepunch:", while decode still accepts
        // both spellings.
        decodeMap.put(":punch:", "\ud83d\udc4a");
        encodeMap.put("\ud83d\udc4a", ":punch:");

        decodeMap.put(":taxi:", "\ud83d\ude95");
        encodeMap.put("\ud83d\ude95", ":taxi:");

        decodeMap.put(":statue_of_liberty:", "\ud83d\uddfd");
        encodeMap.put("\ud83d\uddfd", ":statue_of_liberty:");

        decodeMap.put(":swimmer:", "\ud83c\udfca");
        encodeMap.put("\ud83c\udfca", ":swimmer:");

        // Same emoji as :waxing_gibbous_moon:, which is put much later. That later put replaces
        // this encodeMap value, so after a round trip through decode and encode, ":moon:" reads
        // ":waxing_gibbous_moon:". Only the decodeMap entry keeps :moon: usable as input.
        decodeMap.put(":moon:", "\ud83c\udf14");
        encodeMap.put("\ud83c\udf14", ":moon:");

        decodeMap.put(":triangular_flag_on_post:", "\ud83d\udea9");
        encodeMap.put("\ud83d\udea9", ":triangular_flag_on_post:");

        decodeMap.put(":pencil2:", "✏");
        encodeMap.put("✏", ":pencil2:");

        decodeMap.put(":x:", "❌");
        encodeMap.put("❌", ":x:");

        decodeMap.put(":gift_heart:", "\ud83d\udc9d");
        encodeMap.put("\ud83d\udc9d", ":gift_heart:");

        decodeMap.put(":clock830:", "\ud83d\udd63");
        encodeMap.put("\ud83d\udd63", ":clock830:");

        decodeMap.put(":frowning:", "\ud83d\ude26");
        encodeMap.put("\ud83d\ude26", ":frowning:");

        decodeMap.put(":microphone:", "\ud83c\udfa4");
        encodeMap.put("\ud83c\udfa4", ":microphone:");

        decodeMap.put(":koala:", "\ud83d\udc28");
        encodeMap.put("\ud83d\udc28", ":koala:");

        decodeMap.put(":milky_way:", "\ud83c\udf0c");
        encodeMap.put("\ud83c\udf0c", ":milky_way:");

        decodeMap.put(":crown:", "\ud83d\udc51");
        encodeMap.put("\ud83d\udc51", ":crown:");

        decodeMap.put(":ophiuchus:", "⛎");
        encodeMap.put("⛎", ":ophiuchus:");

        decodeMap.put(":mouse:", "\ud83d\udc2d");
        encodeMap.put("\ud83d\udc2d", ":mouse:");

        decodeMap.put(":fax:", "\ud83d\udce0");
        encodeMap.put("\ud83d\udce0", ":fax:");

        decodeMap.put(":angry:", "\ud83d\ude20");
        encodeMap.put("\ud83d\ude20", ":angry:");

        decodeMap.put(":pray:", "\ud83d\ude4f");
        encodeMap.put("\ud83d\ude4f", ":pray:");

        decodeMap.put(":deciduous_tree:", "\ud83c\udf33");
        encodeMap.put("\ud83c\udf33", ":deciduous_tree:");

        decodeMap.put(":trophy:", "\ud83c\udfc6");
        encodeMap.put("\ud83c\udfc6", ":trophy:");

        decodeMap.put(":scissors:", "✂");
        encodeMap.put("✂", ":scissors:");

        // Shortcodes made of a letter followed by digits and letters are keys like any other; the
        // decode regex accepts any run of non-colon characters, so their spelling needs no special
        // handling. The same goes for the other keys of this form below.
        decodeMap.put(":u6709:", "\ud83c\ude36");
        encodeMap.put("\ud83c\ude36", ":u6709:");

        // One BMP character as the value; any such character in text passed to encode becomes
        // ":wavy_dash:", even when it was used as ordinary punctuation.
        decodeMap.put(":wavy_dash:", "〰");
        encodeMap.put("〰", ":wavy_dash:");

        decodeMap.put(":minidisc:", "\ud83d\udcbd");
        encodeMap.put("\ud83d\udcbd", ":minidisc:");

        decodeMap.put(":whale2:", "\ud83d\udc0b");
        encodeMap.put("\ud83d\udc0b", ":whale2:");

        decodeMap.put(":fallen_leaf:", "\ud83c\udf42");
        encodeMap.put("\ud83c\udf42", ":fallen_leaf:");

        decodeMap.put(":pig:", "\ud83d\udc37");
        encodeMap.put("\ud83d\udc37", ":pig:");

        decodeMap.put(":iphone:", "\ud83d\udcf1");
        encodeMap.put("\ud83d\udcf1", ":iphone:");

        decodeMap.put(":golf:", "⛳");
        encodeMap.put("⛳", ":golf:");

        decodeMap.put(":custard:", "\ud83c\udf6e");
        encodeMap.put("\ud83c\udf6e", ":custard:");

        decodeMap.put(":checkered_flag:", "\ud83c\udfc1");
        encodeMap.put("\ud83c\udfc1", ":checkered_flag:");

        decodeMap.put(":disappointed_relieved:", "\ud83d\ude25");
        encodeMap.put("\ud83d\ude25", ":disappointed_relieved:");

        decodeMap.put(":lock_with_ink_pen:", "\ud83d\udd0f");
        encodeMap.put("\ud83d\udd0f", ":lock_with_ink_pen:");

        decodeMap.put(":bathtub:", "\ud83d\udec1");
        encodeMap.put("\ud83d\udec1", ":bathtub:");

        decodeMap.put(":u6708:", "\ud83c\ude37");
        encodeMap.put("\ud83c\ude37", ":u6708:");

        // A shortcode may begin with a digit. Nothing in decode treats digits specially, so
        // ":8ball:" is matched and looked up exactly like ":pizza:".
        decodeMap.put(":8ball:", "\ud83c\udfb1");
        encodeMap.put("\ud83c\udfb1", ":8ball:");

        decodeMap.put(":bookmark:", "\ud83d\udd16");
        encodeMap.put("\ud83d\udd16", ":bookmark:");

        decodeMap.put(":vibration_mode:", "\ud83d\udcf3");
        encodeMap.put("\ud83d\udcf3", ":vibration_mode:");

        decodeMap.put(":alien:", "\ud83d\udc7d");
        encodeMap.put("\ud83d\udc7d", ":alien:");

        decodeMap.put(":bug:", "\ud83d\udc1b");
        encodeMap.put("\ud83d\udc1b", ":bug:");

        decodeMap.put(":ribbon:", "\ud83c\udf80");
        encodeMap.put("\ud83c\udf80", ":ribbon:");

        decodeMap.put(":necktie:", "\ud83d\udc54");
        encodeMap.put("\ud83d\udc54", ":necktie:");

        decodeMap.put(":mushroom:", "\ud83c\udf44");
        encodeMap.put("\ud83c\udf44", ":mushroom:");

        decodeMap.put(":suspension_railway:", "\ud83d\ude9f");
        encodeMap.put("\ud83d\ude9f", ":suspension_railway:");

        // An all-digit shortcode also matches inside ordinary text: "ratio 5:100:3" contains
        // ":100:" between its two colons, so decode returns "ratio 5", the emoji, then "3". Text
        // such as "scored 100 points", without colons around the number, is never touched.
        decodeMap.put(":100:", "\ud83d\udcaf");
        encodeMap.put("\ud83d\udcaf", ":100:");

        decodeMap.put(":pushpin:", "\ud83d\udccc");
        encodeMap.put("\ud83d\udccc", ":pushpin:");

        decodeMap.put(":violin:", "\ud83c\udfbb");
        encodeMap.put("\ud83c\udfbb", ":violin:");

        decodeMap.put(":closed_book:", "\ud83d\udcd5");
        encodeMap.put("\ud83d\udcd5", ":closed_book:");

        decodeMap.put(":musical_score:", "\ud83c\udfbc");
        encodeMap.put("\ud83c\udfbc", ":musical_score:");

        decodeMap.put(":ship:", "\ud83d\udea2");
        encodeMap.put("\ud83d\udea2", ":ship:");

        decodeMap.put(":vhs:", "\ud83d\udcfc");
        encodeMap.put("\ud83d\udcfc", ":vhs:");

        decodeMap.put(":panda_face:", "\ud83d\udc3c");
        encodeMap.put("\ud83d\udc3c", ":panda_face:");

        decodeMap.put(":hocho:", "\ud83d\udd2a");
        encodeMap.put("\ud83d\udd2a", ":hocho:");

        decodeMap.put(":zap:", "⚡");
        encodeMap.put("⚡", ":zap:");

        decodeMap.put(":last_quarter_moon:", "\ud83c\udf17");
        encodeMap.put("\ud83c\udf17", ":last_quarter_moon:");

        decodeMap.put(":signal_strength:", "\ud83d\udcf6");
        encodeMap.put("\ud83d\udcf6", ":signal_strength:");

        decodeMap.put(":bowling:", "\ud83c\udfb3");
        encodeMap.put("\ud83c\udfb3", ":bowling:");

        decodeMap.put(":pig2:", "\ud83d\udc16");
        encodeMap.put("\ud83d\udc16", ":pig2:");

        decodeMap.put(":soccer:", "⚽");
        encodeMap.put("⚽", ":soccer:");

        decodeMap.put(":cactus:", "\ud83c\udf35");
        encodeMap.put("\ud83c\udf35", ":cactus:");

        decodeMap.put(":cop:", "\ud83d\udc6e");
        encodeMap.put("\ud83d\udc6e", ":cop:");

        decodeMap.put(":heavy_check_mark:", "✔");
        encodeMap.put("✔", ":heavy_check_mark:");

        decodeMap.put(":herb:", "\ud83c\udf3f");
        encodeMap.put("\ud83c\udf3f", ":herb:");

        decodeMap.put(":metro:", "\ud83d\ude87");
        encodeMap.put("\ud83d\ude87", ":metro:");

        decodeMap.put(":clock130:", "\ud83d\udd5c");
        encodeMap.put("\ud83d\udd5c", ":clock130:");

        decodeMap.put(":small_orange_diamond:", "\ud83d\udd38");
        encodeMap.put("\ud83d\udd38", ":small_orange_diamond:");

        decodeMap.put(":couple:", "\ud83d\udc6b");
        encodeMap.put("\ud83d\udc6b", ":couple:");

        decodeMap.put(":waning_gibbous_moon:", "\ud83c\udf16");
        encodeMap.put("\ud83c\udf16", ":waning_gibbous_moon:");

        decodeMap.put(":first_quarter_moon_with_face:", "\ud83c\udf1b");
        encodeMap.put("\ud83c\udf1b", ":first_quarter_moon_with_face:");

        decodeMap.put(":diamond_shape_with_a_dot_inside:", "\ud83d\udca0");
        encodeMap.put("\ud83d\udca0", ":diamond_shape_with_a_dot_inside:");

        decodeMap.put(":tired_face:", "\ud83d\ude2b");
        encodeMap.put("\ud83d\ude2b", ":tired_face:");

        decodeMap.put(":christmas_tree:", "\ud83c\udf84");
        encodeMap.put("\ud83c\udf84", ":christmas_tree:");

        decodeMap.put(":arrow_double_up:", "⏫");
        encodeMap.put("⏫", ":arrow_double_up:");

        decodeMap.put(":oncoming_automobile:", "\ud83d\ude98");
        encodeMap.put("\ud83d\ude98", ":oncoming_automobile:");

        decodeMap.put(":sa:", "\ud83c\ude02");
        encodeMap.put("\ud83c\ude02", ":sa:");

        decodeMap.put(":baby_chick:", "\ud83d\udc24");
        encodeMap.put("\ud83d\udc24", ":baby_chick:");

        decodeMap.put(":dancer:", "\ud83d\udc83");
        encodeMap.put("\ud83d\udc83", ":dancer:");

        decodeMap.put(":corn:", "\ud83c\udf3d");
        encodeMap.put("\ud83c\udf3d", ":corn:");

        decodeMap.put(":thought_balloon:", "\ud83d\udcad");
        encodeMap.put("\ud83d\udcad", ":thought_balloon:");

        decodeMap.put(":tokyo_tower:", "\ud83d\uddfc");
        encodeMap.put("\ud83d\uddfc", ":tokyo_tower:");

        decodeMap.put(":white_small_square:", "▫");
        encodeMap.put("▫", ":white_small_square:");

        decodeMap.put(":jeans:", "\ud83d\udc56");
        encodeMap.put("\ud83d\udc56", ":jeans:");

        decodeMap.put(":strawberry:", "\ud83c\udf53");
        encodeMap.put("\ud83c\udf53", ":strawberry:");

        decodeMap.put(":joy:", "\ud83d\ude02");
        encodeMap.put("\ud83d\ude02", ":joy:");

        decodeMap.put(":fountain:", "⛲");
        encodeMap.put("⛲", ":fountain:");

        decodeMap.put(":page_with_curl:", "\ud83d\udcc3");
        encodeMap.put("\ud83d\udcc3", ":page_with_curl:");

        decodeMap.put(":pear:", "\ud83c\udf50");
        encodeMap.put("\ud83c\udf50", ":pear:");

        decodeMap.put(":clock1030:", "\ud83d\udd65");
        encodeMap.put("\ud83d\udd65", ":clock1030:");

        decodeMap.put(":earth_americas:", "\ud83c\udf0e");
        encodeMap.put("\ud83c\udf0e", ":earth_americas:");

        decodeMap.put(":ideograph_advantage:", "\ud83c\ude50");
        encodeMap.put("\ud83c\ude50", ":ideograph_advantage:");

        // :raised_hand: is put further down with the identical character. decode handles both
        // names, but the later encodeMap.put for :raised_hand: replaces this value, so
        // encode(decode(":hand:")) yields ":raised_hand:".
        decodeMap.put(":hand:", "✋");
        encodeMap.put("✋", ":hand:");

        decodeMap.put(":u7533:", "\ud83c\ude38");
        encodeMap.put("\ud83c\ude38", ":u7533:");

        decodeMap.put(":crocodile:", "\ud83d\udc0a");
        encodeMap.put("\ud83d\udc0a", ":crocodile:");

        decodeMap.put(":gun:", "\ud83d\udd2b");
        encodeMap.put("\ud83d\udd2b", ":gun:");

        decodeMap.put(":clubs:", "♣");
        encodeMap.put("♣", ":clubs:");

        decodeMap.put(":scorpius:", "♏");
        encodeMap.put("♏", ":scorpius:");

        decodeMap.put(":bride_with_veil:", "\ud83d\udc70");
        encodeMap.put("\ud83d\udc70", ":bride_with_veil:");

        decodeMap.put(":ring:", "\ud83d\udc8d");
        encodeMap.put("\ud83d\udc8d", ":ring:");

        decodeMap.put(":arrow_heading_down:", "⤵");
        encodeMap.put("⤵", ":arrow_heading_down:");

        decodeMap.put(":new_moon_with_face:", "\ud83c\udf1a");
        encodeMap.put("\ud83c\udf1a", ":new_moon_with_face:");

        decodeMap.put(":heartpulse:", "\ud83d\udc97");
        encodeMap.put("\ud83d\udc97", ":heartpulse:");

        decodeMap.put(":ballot_box_with_check:", "☑");
        encodeMap.put("☑", ":ballot_box_with_check:");

        decodeMap.put(":older_man:", "\ud83d\udc74");
        encodeMap.put("\ud83d\udc74", ":older_man:");

        decodeMap.put(":video_game:", "\ud83c\udfae");
        encodeMap.put("\ud83c\udfae", ":video_game:");

        decodeMap.put(":battery:", "\ud83d\udd0b");
        encodeMap.put("\ud83d\udd0b", ":battery:");

        // First of three shortcodes for one emoji; :hankey: and :shit: below use the same escaped
        // pair. All three are decodeMap keys, but encodeMap keeps only the value from the last
        // put, so encode writes ":shit:" for this emoji even if the user typed ":poop:".
        decodeMap.put(":poop:", "\ud83d\udca9");
        encodeMap.put("\ud83d\udca9", ":poop:");

        decodeMap.put(":heartbeat:", "\ud83d\udc93");
        encodeMap.put("\ud83d\udc93", ":heartbeat:");

        decodeMap.put(":wheelchair:", "♿");
        encodeMap.put("♿", ":wheelchair:");

        decodeMap.put(":baby_bottle:", "\ud83c\udf7c");
        encodeMap.put("\ud83c\udf7c", ":baby_bottle:");

        decodeMap.put(":bookmark_tabs:", "\ud83d\udcd1");
        encodeMap.put("\ud83d\udcd1", ":bookmark_tabs:");

        decodeMap.put(":mobile_phone_off:", "\ud83d\udcf4");
        encodeMap.put("\ud83d\udcf4", ":mobile_phone_off:");

        decodeMap.put(":purple_heart:", "\ud83d\udc9c");
        encodeMap.put("\ud83d\udc9c", ":purple_heart:");

        decodeMap.put(":fried_shrimp:", "\ud83c\udf64");
        encodeMap.put("\ud83c\udf64", ":fried_shrimp:");

        decodeMap.put(":cake:", "\ud83c\udf70");
        encodeMap.put("\ud83c\udf70", ":cake:");

        decodeMap.put(":heart_eyes_cat:", "\ud83d\ude3b");
        encodeMap.put("\ud83d\ude3b", ":heart_eyes_cat:");

        decodeMap.put(":wolf:", "\ud83d\udc3a");
        encodeMap.put("\ud83d\udc3a", ":wolf:");

        decodeMap.put(":doughnut:", "\ud83c\udf69");
        encodeMap.put("\ud83c\udf69", ":doughnut:");

        decodeMap.put(":airplane:", "✈");
        encodeMap.put("✈", ":airplane:");

        decodeMap.put(":ok_hand:", "\ud83d\udc4c");
        encodeMap.put("\ud83d\udc4c", ":ok_hand:");

        decodeMap.put(":broken_heart:", "\ud83d\udc94");
        encodeMap.put("\ud83d\udc94", ":broken_heart:");

        // :flipper: later maps to the same pair and replaces this encodeMap value. So ":dolphin:"
        // decodes as expected, but encoding the result gives ":flipper:".
        decodeMap.put(":dolphin:", "\ud83d\udc2c");
        encodeMap.put("\ud83d\udc2c", ":dolphin:");

        decodeMap.put(":peach:", "\ud83c\udf51");
        encodeMap.put("\ud83c\udf51", ":peach:");

        decodeMap.put(":leaves:", "\ud83c\udf43");
        encodeMap.put("\ud83c\udf43", ":leaves:");

        decodeMap.put(":star:", "⭐");
        encodeMap.put("⭐", ":star:");

        decodeMap.put(":leftwards_arrow_with_hook:", "↩");
        encodeMap.put("↩", ":leftwards_arrow_with_hook:");

        decodeMap.put(":beetle:", "\ud83d\udc1e");
        encodeMap.put("\ud83d\udc1e", ":beetle:");

        decodeMap.put(":train2:", "\ud83d\ude86");
        encodeMap.put("\ud83d\ude86", ":train2:");

        decodeMap.put(":smiley_cat:", "\ud83d\ude3a");
        encodeMap.put("\ud83d\ude3a", ":smiley_cat:");

        decodeMap.put(":negative_squared_cross_mark:", "❎");
        encodeMap.put("❎", ":negative_squared_cross_mark:");

        decodeMap.put(":santa:", "\ud83c\udf85");
        encodeMap.put("\ud83c\udf85", ":santa:");

        decodeMap.put(":sunny:", "☀");
        encodeMap.put("☀", ":sunny:");

        // The value is a single ordinary text character rather than a surrogate pair, so encode
        // replaces it anywhere in the message, including text that never went through decode:
        // "wait" followed by this character becomes "wait:bangbang:".
        decodeMap.put(":bangbang:", "‼");
        encodeMap.put("‼", ":bangbang:");

        decodeMap.put(":hamburger:", "\ud83c\udf54");
        encodeMap.put("\ud83c\udf54", ":hamburger:");

        decodeMap.put(":japanese_ogre:", "\ud83d\udc79");
        encodeMap.put("\ud83d\udc79", ":japanese_ogre:");

        decodeMap.put(":rice_ball:", "\ud83c\udf59");
        encodeMap.put("\ud83c\udf59", ":rice_ball:");

        decodeMap.put(":worried:", "\ud83d\ude1f");
        encodeMap.put("\ud83d\ude1f", ":worried:");

        decodeMap.put(":gift:", "\ud83c\udf81");
        encodeMap.put("\ud83c\udf81", ":gift:");

        decodeMap.put(":horse_racing:", "\ud83c\udfc7");
        encodeMap.put("\ud83c\udfc7", ":horse_racing:");

        decodeMap.put(":diamonds:", "♦");
        encodeMap.put("♦", ":diamonds:");

        // Repeats the character of :hand: above. Because this put runs later, encodeMap now maps
        // that character to ":raised_hand:"; swapping the order of these two entries would change
        // what encode emits for it. decodeMap holds both keys either way.
        decodeMap.put(":raised_hand:", "✋");
        encodeMap.put("✋", ":raised_hand:");

        decodeMap.put(":fireworks:", "\ud83c\udf86");
        encodeMap.put("\ud83c\udf86", ":fireworks:");

        decodeMap.put(":green_book:", "\ud83d\udcd7");
        encodeMap.put("\ud83d\udcd7", ":green_book:");

        decodeMap.put(":small_blue_diamond:", "\ud83d\udd39");
        encodeMap.put("\ud83d\udd39", ":small_blue_diamond:");

        decodeMap.put(":whale:", "\ud83d\udc33");
        encodeMap.put("\ud83d\udc33", ":whale:");

        decodeMap.put(":ambulance:", "\ud83d\ude91");
        encodeMap.put("\ud83d\ude91", ":ambulance:");

        decodeMap.put(":full_moon_with_face:", "\ud83c\udf1d");
        encodeMap.put("\ud83c\udf1d", ":full_moon_with_face:");

        decodeMap.put(":wave:", "\ud83d\udc4b");
        encodeMap.put("\ud83d\udc4b", ":wave:");

        decodeMap.put(":frog:", "\ud83d\udc38");
        encodeMap.put("\ud83d\udc38", ":frog:");

        decodeMap.put(":rowboat:", "\ud83d\udea3");
        encodeMap.put("\ud83d\udea3", ":rowboat:");

        decodeMap.put(":monorail:", "\ud83d\ude9d");
        encodeMap.put("\ud83d\ude9d", ":monorail:");

        decodeMap.put(":guardsman:", "\ud83d\udc82");
        encodeMap.put("\ud83d\udc82", ":guardsman:");

        decodeMap.put(":high_brightness:", "\ud83d\udd06");
        encodeMap.put("\ud83d\udd06", ":high_brightness:");

        decodeMap.put(":chestnut:", "\ud83c\udf30");
        encodeMap.put("\ud83c\udf30", ":chestnut:");

        decodeMap.put(":bar_chart:", "\ud83d\udcca");
        encodeMap.put("\ud83d\udcca", ":bar_chart:");

        decodeMap.put(":symbols:", "\ud83d\udd23");
        encodeMap.put("\ud83d\udd23", ":symbols:");

        decodeMap.put(":radio_button:", "\ud83d\udd18");
        encodeMap.put("\ud83d\udd18", ":radio_button:");

        decodeMap.put(":arrow_lower_left:", "↙");
        encodeMap.put("↙", ":arrow_lower_left:");

        decodeMap.put(":ok_woman:", "\ud83d\ude46");
        encodeMap.put("\ud83d\ude46", ":ok_woman:");

        // Like :100:, an all-digit key. Any "x:1234:y" in a message is decoded too, since the
        // regex only requires that the run between the colons contain no colon.
        decodeMap.put(":1234:", "\ud83d\udd22");
        encodeMap.put("\ud83d\udd22", ":1234:");

        decodeMap.put(":bullettrain_front:", "\ud83d\ude85");
        encodeMap.put("\ud83d\ude85", ":bullettrain_front:");

        decodeMap.put(":earth_asia:", "\ud83c\udf0f");
        encodeMap.put("\ud83c\udf0f", ":earth_asia:");

        // Second of three names for the :poop: emoji. This put overwrites the encodeMap value set
        // for :poop:, and is itself overwritten by the :shit: entry later, so it never shows up in
        // encode's output; only decode uses it.
        decodeMap.put(":hankey:", "\ud83d\udca9");
        encodeMap.put("\ud83d\udca9", ":hankey:");

        decodeMap.put(":arrow_lower_right:", "↘");
        encodeMap.put("↘", ":arrow_lower_right:");

        decodeMap.put(":no_entry_sign:", "\ud83d\udeab");
        encodeMap.put("\ud83d\udeab", ":no_entry_sign:");

        decodeMap.put(":sweat_smile:", "\ud83d\ude05");
        encodeMap.put("\ud83d\ude05", ":sweat_smile:");

        decodeMap.put(":zzz:", "\ud83d\udca4");
        encodeMap.put("\ud83d\udca4", ":zzz:");

        decodeMap.put(":honey_pot:", "\ud83c\udf6f");
        encodeMap.put("\ud83c\udf6f", ":honey_pot:");

        decodeMap.put(":massage:", "\ud83d\udc86");
        encodeMap.put("\ud83d\udc86", ":massage:");

        decodeMap.put(":raised_hands:", "\ud83d\ude4c");
        encodeMap.put("\ud83d\ude4c", ":raised_hands:");

        decodeMap.put(":anger:", "\ud83d\udca2");
        encodeMap.put("\ud83d\udca2", ":anger:");

        decodeMap.put(":closed_umbrella:", "\ud83c\udf02");
        encodeMap.put("\ud83c\udf02", ":closed_umbrella:");

        decodeMap.put(":house:", "\ud83c\udfe0");
        encodeMap.put("\ud83c\udfe0", ":house:");

        decodeMap.put(":interrobang:", "⁉");
        encodeMap.put("⁉", ":interrobang:");

        decodeMap.put(":ferris_wheel:", "\ud83c\udfa1");
        encodeMap.put("\ud83c\udfa1", ":ferris_wheel:");

        decodeMap.put(":star2:", "\ud83c\udf1f");
        encodeMap.put("\ud83c\udf1f", ":star2:");

        decodeMap.put(":sweat:", "\ud83d\ude13");
        encodeMap.put("\ud83d\ude13", ":sweat:");

        decodeMap.put(":arrow_down:", "⬇");
        encodeMap.put("⬇", ":arrow_down:");

        decodeMap.put(":bicyclist:", "\ud83d\udeb4");
        encodeMap.put("\ud83d\udeb4", ":bicyclist:");

        decodeMap.put(":grin:", "\ud83d\ude01");
        encodeMap.put("\ud83d\ude01", ":grin:");

        decodeMap.put(":meat_on_bone:", "\ud83c\udf56");
        encodeMap.put("\ud83c\udf56", ":meat_on_bone:");

        decodeMap.put(":beers:", "\ud83c\udf7b");
        encodeMap.put("\ud83c\udf7b", ":beers:");

        decodeMap.put(":bust_in_silhouette:", "\ud83d\udc64");
        encodeMap.put("\ud83d\udc64", ":bust_in_silhouette:");

        decodeMap.put(":hotel:", "\ud83c\udfe8");
        encodeMap.put("\ud83c\udfe8", ":hotel:");

        decodeMap.put(":new_moon:", "\ud83c\udf11");
        encodeMap.put("\ud83c\udf11", ":new_moon:");

        decodeMap.put(":video_camera:", "\ud83d\udcf9");
        encodeMap.put("\ud83d\udcf9", ":video_camera:");

        decodeMap.put(":left_luggage:", "\ud83d\udec5");
        encodeMap.put("\ud83d\udec5", ":left_luggage:");

        decodeMap.put(":man:", "\ud83d\udc68");
        encodeMap.put("\ud83d\udc68", ":man:");

        decodeMap.put(":currency_exchange:", "\ud83d\udcb1");
        encodeMap.put("\ud83d\udcb1", ":currency_exchange:");

        decodeMap.put(":clock11:", "\ud83d\udd5a");
        encodeMap.put("\ud83d\udd5a", ":clock11:");

        decodeMap.put(":nut_and_bolt:", "\ud83d\udd29");
        encodeMap.put("\ud83d\udd29", ":nut_and_bolt:");

        decodeMap.put(":movie_camera:", "\ud83c\udfa5");
        encodeMap.put("\ud83c\udfa5", ":movie_camera:");

        decodeMap.put(":stars:", "\ud83c\udf03");
        encodeMap.put("\ud83c\udf03", ":stars:");

        decodeMap.put(":arrow_backward:", "◀");
        encodeMap.put("◀", ":arrow_backward:");

        decodeMap.put(":euro:", "\ud83d\udcb6");
        encodeMap.put("\ud83d\udcb6", ":euro:");

        decodeMap.put(":open_hands:", "\ud83d\udc50");
        encodeMap.put("\ud83d\udc50", ":open_hands:");

        decodeMap.put(":mount_fuji:", "\ud83d\uddfb");
        encodeMap.put("\ud83d\uddfb", ":mount_fuji:");

        decodeMap.put(":boar:", "\ud83d\udc17");
        encodeMap.put("\ud83d\udc17", ":boar:");

        // Hyphenated key: the regex class of non-colon characters admits "-", so ":e-mail:" is one
        // match. It is a different key, with a different emoji, from :email: further down; the two
        // spellings are not merged.
        decodeMap.put(":e-mail:", "\ud83d\udce7");
        encodeMap.put("\ud83d\udce7", ":e-mail:");

        decodeMap.put(":lemon:", "\ud83c\udf4b");
        encodeMap.put("\ud83c\udf4b", ":lemon:");

        decodeMap.put(":muscle:", "\ud83d\udcaa");
        encodeMap.put("\ud83d\udcaa", ":muscle:");

        decodeMap.put(":heavy_division_sign:", "➗");
        encodeMap.put("➗", ":heavy_division_sign:");

        decodeMap.put(":open_mouth:", "\ud83d\ude2e");
        encodeMap.put("\ud83d\ude2e", ":open_mouth:");

        decodeMap.put(":clock12:", "\ud83d\udd5b");
        encodeMap.put("\ud83d\udd5b", ":clock12:");

        decodeMap.put(":baggage_claim:", "\ud83d\udec4");
        encodeMap.put("\ud83d\udec4", ":baggage_claim:");

        decodeMap.put(":first_quarter_moon:", "\ud83c\udf13");
        encodeMap.put("\ud83c\udf13", ":first_quarter_moon:");

        // Shares its character with :envelope:, put later. encode therefore emits ":envelope:" for
        // it, so text decoded from ":email:" comes back from encode as ":envelope:".
        decodeMap.put(":email:", "✉");
        encodeMap.put("✉", ":email:");

        decodeMap.put(":koko:", "\ud83c\ude01");
        encodeMap.put("\ud83c\ude01", ":koko:");

        decodeMap.put(":libra:", "♎");
        encodeMap.put("♎", ":libra:");

        decodeMap.put(":trident:", "\ud83d\udd31");
        encodeMap.put("\ud83d\udd31", ":trident:");

        decodeMap.put(":baseball:", "⚾");
        encodeMap.put("⚾", ":baseball:");

        decodeMap.put(":dolls:", "\ud83c\udf8e");
        encodeMap.put("\ud83c\udf8e", ":dolls:");

        decodeMap.put(":pound:", "\ud83d\udcb7");
        encodeMap.put("\ud83d\udcb7", ":pound:");

        decodeMap.put(":sagittarius:", "♐");
        encodeMap.put("♐", ":sagittarius:");

        decodeMap.put(":point_right:", "\ud83d\udc49");
        encodeMap.put("\ud83d\udc49", ":point_right:");

        decodeMap.put(":u6307:", "\ud83c\ude2f");
        encodeMap.put("\ud83c\ude2f", ":u6307:");

        decodeMap.put(":tulip:", "\ud83c\udf37");
        encodeMap.put("\ud83c\udf37", ":tulip:");

        decodeMap.put(":grapes:", "\ud83c\udf47");
        encodeMap.put("\ud83c\udf47", ":grapes:");

        decodeMap.put(":pouch:", "\ud83d\udc5d");
        encodeMap.put("\ud83d\udc5d", ":pouch:");

        decodeMap.put(":no_bicycles:", "\ud83d\udeb3");
        encodeMap.put("\ud83d\udeb3", ":no_bicycles:");

        decodeMap.put(":womens:", "\ud83d\udeba");
        encodeMap.put("\ud83d\udeba", ":womens:");

        decodeMap.put(":shell:", "\ud83d\udc1a");
        encodeMap.put("\ud83d\udc1a", ":shell:");

        decodeMap.put(":arrow_down_small:", "\ud83d\udd3d");
        encodeMap.put("\ud83d\udd3d", ":arrow_down_small:");

        decodeMap.put(":man_with_gua_pi_mao:", "\ud83d\udc72");
        encodeMap.put("\ud83d\udc72", ":man_with_gua_pi_mao:");

        decodeMap.put(":football:", "\ud83c\udfc8");
        encodeMap.put("\ud83c\udfc8", ":football:");

        decodeMap.put(":chart_with_upwards_trend:", "\ud83d\udcc8");
        encodeMap.put("\ud83d\udcc8", ":chart_with_upwards_trend:");

        decodeMap.put(":cinema:", "\ud83c\udfa6");
        encodeMap.put("\ud83c\udfa6", ":cinema:");

        decodeMap.put(":crystal_ball:", "\ud83d\udd2e");
        encodeMap.put("\ud83d\udd2e", ":crystal_ball:");

        // Arrow symbols like this one are single text characters, and encode replaces every
        // occurrence, so "A", this arrow, "B" comes out as "A:left_right_arrow:B" even when the
        // arrow was typed as plain punctuation.
        decodeMap.put(":left_right_arrow:", "↔");
        encodeMap.put("↔", ":left_right_arrow:");

        decodeMap.put(":up:", "\ud83c\udd99");
        encodeMap.put("\ud83c\udd99", ":up:");

        decodeMap.put(":link:", "\ud83d\udd17");
        encodeMap.put("\ud83d\udd17", ":link:");

        decodeMap.put(":fist:", "✊");
        encodeMap.put("✊", ":fist:");

        decodeMap.put(":confounded:", "\ud83d\ude16");
        encodeMap.put("\ud83d\ude16", ":confounded:");

        decodeMap.put(":hotsprings:", "♨");
        encodeMap.put("♨", ":hotsprings:");

        decodeMap.put(":poodle:", "\ud83d\udc29");
        encodeMap.put("\ud83d\udc29", ":poodle:");

        decodeMap.put(":u6e80:", "\ud83c\ude35");
        encodeMap.put("\ud83c\ude35", ":u6e80:");

        decodeMap.put(":baby:", "\ud83d\udc76");
        encodeMap.put("\ud83d\udc76", ":baby:");

        decodeMap.put(":clock10:", "\ud83d\udd59");
        encodeMap.put("\ud83d\udd59", ":clock10:");

        decodeMap.put(":put_litter_in_its_place:", "\ud83d\udeae");
        encodeMap.put("\ud83d\udeae", ":put_litter_in_its_place:");

        decodeMap.put(":clock330:", "\ud83d\udd5e");
        encodeMap.put("\ud83d\udd5e", ":clock330:");

        decodeMap.put(":mailbox:", "\ud83d\udceb");
        encodeMap.put("\ud83d\udceb", ":mailbox:");

        decodeMap.put(":athletic_shoe:", "\ud83d\udc5f");
        encodeMap.put("\ud83d\udc5f", ":athletic_shoe:");

        decodeMap.put(":bullettrain_side:", "\ud83d\ude84");
        encodeMap.put("\ud83d\ude84", ":bullettrain_side:");

        decodeMap.put(":raising_hand:", "\ud83d\ude4b");
        encodeMap.put("\ud83d\ude4b", ":raising_hand:");

        decodeMap.put(":repeat:", "\ud83d\udd01");
        encodeMap.put("\ud83d\udd01", ":repeat:");

        decodeMap.put(":penguin:", "\ud83d\udc27");
        encodeMap.put("\ud83d\udc27", ":penguin:");

        decodeMap.put(":vertical_traffic_light:", "\ud83d\udea6");
        encodeMap.put("\ud83d\udea6", ":vertical_traffic_light:");

        decodeMap.put(":mahjong:", "\ud83c\udc04");
        encodeMap.put("\ud83c\udc04", ":mahjong:");

        decodeMap.put(":watermelon:", "\ud83c\udf49");
        encodeMap.put("\ud83c\udf49", ":watermelon:");

        decodeMap.put(":footprints:", "\ud83d\udc63");
        encodeMap.put("\ud83d\udc63", ":footprints:");

        decodeMap.put(":light_rail:", "\ud83d\ude88");
        encodeMap.put("\ud83d\ude88", ":light_rail:");

        decodeMap.put(":small_red_triangle:", "\ud83d\udd3a");
        encodeMap.put("\ud83d\udd3a", ":small_red_triangle:");

        decodeMap.put(":briefcase:", "\ud83d\udcbc");
        encodeMap.put("\ud83d\udcbc", ":briefcase:");

        decodeMap.put(":open_file_folder:", "\ud83d\udcc2");
        encodeMap.put("\ud83d\udcc2", ":open_file_folder:");

        decodeMap.put(":walking:", "\ud83d\udeb6");
        encodeMap.put("\ud83d\udeb6", ":walking:");

        decodeMap.put(":love_hotel:", "\ud83c\udfe9");
        encodeMap.put("\ud83c\udfe9", ":love_hotel:");

        decodeMap.put(":straight_ruler:", "\ud83d\udccf");
        encodeMap.put("\ud83d\udccf", ":straight_ruler:");

        decodeMap.put(":calendar:", "\ud83d\udcc6");
        encodeMap.put("\ud83d\udcc6", ":calendar:");

        decodeMap.put(":arrow_upper_right:", "↗");
        encodeMap.put("↗", ":arrow_upper_right:");

        decodeMap.put(":toilet:", "\ud83d\udebd");
        encodeMap.put("\ud83d\udebd", ":toilet:");

        decodeMap.put(":heart_eyes:", "\ud83d\ude0d");
        encodeMap.put("\ud83d\ude0d", ":heart_eyes:");

        decodeMap.put(":droplet:", "\ud83d\udca7");
        encodeMap.put("\ud83d\udca7", ":droplet:");

        decodeMap.put(":sweat_drops:", "\ud83d\udca6");
        encodeMap.put("\ud83d\udca6", ":sweat_drops:");

        decodeMap.put(":point_down:", "\ud83d\udc47");
        encodeMap.put("\ud83d\udc47", ":point_down:");

        decodeMap.put(":arrows_counterclockwise:", "\ud83d\udd04");
        encodeMap.put("\ud83d\udd04", ":arrows_counterclockwise:");

        decodeMap.put(":ice_cream:", "\ud83c\udf68");
        encodeMap.put("\ud83c\udf68", ":ice_cream:");

        decodeMap.put(":passport_control:", "\ud83d\udec2");
        encodeMap.put("\ud83d\udec2", ":passport_control:");

        decodeMap.put(":alarm_clock:", "⏰");
        encodeMap.put("⏰", ":alarm_clock:");

        decodeMap.put(":triumph:", "\ud83d\ude24");
        encodeMap.put("\ud83d\ude24", ":triumph:");

        decodeMap.put(":date:", "\ud83d\udcc5");
        encodeMap.put("\ud83d\udcc5", ":date:");

        decodeMap.put(":angel:", "\ud83d\udc7c");
        encodeMap.put("\ud83d\udc7c", ":angel:");

        decodeMap.put(":hammer:", "\ud83d\udd28");
        encodeMap.put("\ud83d\udd28", ":hammer:");

        decodeMap.put(":loop:", "➿");
        encodeMap.put("➿", ":loop:");

        decodeMap.put(":black_circle:", "⚫");
        encodeMap.put("⚫", ":black_circle:");

        decodeMap.put(":arrow_right_hook:", "↪");
        encodeMap.put("↪", ":arrow_right_hook:");

        decodeMap.put(":hourglass_flowing_sand:", "⏳");
        encodeMap.put("⏳", ":hourglass_flowing_sand:");

        decodeMap.put(":banana:", "\ud83c\udf4c");
        encodeMap.put("\ud83c\udf4c", ":banana:");

        decodeMap.put(":black_joker:", "\ud83c\udccf");
        encodeMap.put("\ud83c\udccf", ":black_joker:");

        decodeMap.put(":person_frowning:", "\ud83d\ude4d");
        encodeMap.put("\ud83d\ude4d", ":person_frowning:");

        decodeMap.put(":gemini:", "♊");
        encodeMap.put("♊", ":gemini:");

        decodeMap.put(":ticket:", "\ud83c\udfab");
        encodeMap.put("\ud83c\udfab", ":ticket:");

        decodeMap.put(":clock730:", "\ud83d\udd62");
        encodeMap.put("\ud83d\udd62", ":clock730:");

        decodeMap.put(":bath:", "\ud83d\udec0");
        encodeMap.put("\ud83d\udec0", ":bath:");

        decodeMap.put(":bread:", "\ud83c\udf5e");
        encodeMap.put("\ud83c\udf5e", ":bread:");

        decodeMap.put(":smirk_cat:", "\ud83d\ude3c");
        encodeMap.put("\ud83d\ude3c", ":smirk_cat:");

        decodeMap.put(":house_with_garden:", "\ud83c\udfe1");
        encodeMap.put("\ud83c\udfe1", ":house_with_garden:");

        decodeMap.put(":mouse2:", "\ud83d\udc01");
        encodeMap.put("\ud83d\udc01", ":mouse2:");

        decodeMap.put(":sushi:", "\ud83c\udf63");
        encodeMap.put("\ud83c\udf63", ":sushi:");

        decodeMap.put(":anchor:", "⚓");
        encodeMap.put("⚓", ":anchor:");

        decodeMap.put(":name_badge:", "\ud83d\udcdb");
        encodeMap.put("\ud83d\udcdb", ":name_badge:");

        decodeMap.put(":european_castle:", "\ud83c\udff0");
        encodeMap.put("\ud83c\udff0", ":european_castle:");

        decodeMap.put(":rotating_light:", "\ud83d\udea8");
        encodeMap.put("\ud83d\udea8", ":rotating_light:");

        decodeMap.put(":post_office:", "\ud83c\udfe3");
        encodeMap.put("\ud83c\udfe3", ":post_office:");

        decodeMap.put(":older_woman:", "\ud83d\udc75");
        encodeMap.put("\ud83d\udc75", ":older_woman:");

        decodeMap.put(":no_good:", "\ud83d\ude45");
        encodeMap.put("\ud83d\ude45", ":no_good:");

        decodeMap.put(":umbrella:", "☔");
        encodeMap.put("☔", ":umbrella:");

        // The same pair is put again later under :lantern:, which replaces this encodeMap value.
        // Decoding works for both names; encoding gives ":lantern:".
        decodeMap.put(":izakaya_lantern:", "\ud83c\udfee");
        encodeMap.put("\ud83c\udfee", ":izakaya_lantern:");

        decodeMap.put(":page_facing_up:", "\ud83d\udcc4");
        encodeMap.put("\ud83d\udcc4", ":page_facing_up:");

        decodeMap.put(":palm_tree:", "\ud83c\udf34");
        encodeMap.put("\ud83c\udf34", ":palm_tree:");

        decodeMap.put(":factory:", "\ud83c\udfed");
        encodeMap.put("\ud83c\udfed", ":factory:");

        decodeMap.put(":arrow_double_down:", "⏬");
        encodeMap.put("⏬", ":arrow_double_down:");

        decodeMap.put(":space_invader:", "\ud83d\udc7e");
        encodeMap.put("\ud83d\udc7e", ":space_invader:");

        decodeMap.put(":stuck_out_tongue_closed_eyes:", "\ud83d\ude1d");
        encodeMap.put("\ud83d\ude1d", ":stuck_out_tongue_closed_eyes:");

        // Second name for the :railway_car: emoji, put later, so its encodeMap.put is the one that
        // stays and encode writes ":train:" for that emoji. :train2: is a separate key with a
        // different pair.
        decodeMap.put(":train:", "\ud83d\ude83");
        encodeMap.put("\ud83d\ude83", ":train:");

        decodeMap.put(":speedboat:", "\ud83d\udea4");
        encodeMap.put("\ud83d\udea4", ":speedboat:");

        decodeMap.put(":scream:", "\ud83d\ude31");
        encodeMap.put("\ud83d\ude31", ":scream:");

        decodeMap.put(":grinning:", "\ud83d\ude00");
        encodeMap.put("\ud83d\ude00", ":grinning:");

        decodeMap.put(":lipstick:", "\ud83d\udc84");
        encodeMap.put("\ud83d\udc84", ":lipstick:");

        decodeMap.put(":calling:", "\ud83d\udcf2");
        encodeMap.put("\ud83d\udcf2", ":calling:");

        decodeMap.put(":pill:", "\ud83d\udc8a");
        encodeMap.put("\ud83d\udc8a", ":pill:");

        decodeMap.put(":blossom:", "\ud83c\udf3c");
        encodeMap.put("\ud83c\udf3c", ":blossom:");

        decodeMap.put(":ok:", "\ud83c\udd97");
        encodeMap.put("\ud83c\udd97", ":ok:");

        decodeMap.put(":hourglass:", "⌛");
        encodeMap.put("⌛", ":hourglass:");

        decodeMap.put(":sound:", "\ud83d\udd09");
        encodeMap.put("\ud83d\udd09", ":sound:");

        // Last of the three :poop:, :hankey:, :shit: puts, so this value is the one encodeMap
        // keeps. Moving either of the other two entries below this one would change encode's
        // output for the emoji.
        decodeMap.put(":shit:", "\ud83d\udca9");
        encodeMap.put("\ud83d\udca9", ":shit:");

        decodeMap.put(":cupid:", "\ud83d\udc98");
        encodeMap.put("\ud83d\udc98", ":cupid:");

        decodeMap.put(":oden:", "\ud83c\udf62");
        encodeMap.put("\ud83c\udf62", ":oden:");

        decodeMap.put(":busstop:", "\ud83d\ude8f");
        encodeMap.put("\ud83d\ude8f", ":busstop:");

        decodeMap.put(":candy:", "\ud83c\udf6c");
        encodeMap.put("\ud83c\udf6c", ":candy:");

        decodeMap.put(":u7a7a:", "\ud83c\ude33");
        encodeMap.put("\ud83c\ude33", ":u7a7a:");

        // Same character as :sailboat:, put later, which wins in encodeMap. ":boat:" still
        // decodes; encode produces ":sailboat:".
        decodeMap.put(":boat:", "⛵");
        encodeMap.put("⛵", ":boat:");

        decodeMap.put(":key:", "\ud83d\udd11");
        encodeMap.put("\ud83d\udd11", ":key:");

        decodeMap.put(":globe_with_meridians:", "\ud83c\udf10");
        encodeMap.put("\ud83c\udf10", ":globe_with_meridians:");

        decodeMap.put(":tangerine:", "\ud83c\udf4a");
        encodeMap.put("\ud83c\udf4a", ":tangerine:");

        decodeMap.put(":free:", "\ud83c\udd93");
        encodeMap.put("\ud83c\udd93", ":free:");

        decodeMap.put(":full_moon:", "\ud83c\udf15");
        encodeMap.put("\ud83c\udf15", ":full_moon:");

        decodeMap.put(":snail:", "\ud83d\udc0c");
        encodeMap.put("\ud83d\udc0c", ":snail:");

        decodeMap.put(":yum:", "\ud83d\ude0b");
        encodeMap.put("\ud83d\ude0b", ":yum:");

        decodeMap.put(":family:", "\ud83d\udc6a");
        encodeMap.put("\ud83d\udc6a", ":family:");

        decodeMap.put(":mens:", "\ud83d\udeb9");
        encodeMap.put("\ud83d\udeb9", ":mens:");

        decodeMap.put(":weary:", "\ud83d\ude29");
        encodeMap.put("\ud83d\ude29", ":weary:");

        decodeMap.put(":clipboard:", "\ud83d\udccb");
        encodeMap.put("\ud83d\udccb", ":clipboard:");

        decodeMap.put(":construction:", "\ud83d\udea7");
        encodeMap.put("\ud83d\udea7", ":construction:");

        decodeMap.put(":sparkling_heart:", "\ud83d\udc96");
        encodeMap.put("\ud83d\udc96", ":sparkling_heart:");

        decodeMap.put(":handbag:", "\ud83d\udc5c");
        encodeMap.put("\ud83d\udc5c", ":handbag:");

        decodeMap.put(":circus_tent:", "\ud83c\udfaa");
        encodeMap.put("\ud83c\udfaa", ":circus_tent:");

        decodeMap.put(":fearful:", "\ud83d\ude28");
        encodeMap.put("\ud83d\ude28", ":fearful:");

        decodeMap.put(":cyclone:", "\ud83c\udf00");
        encodeMap.put("\ud83c\udf00", ":cyclone:");

        decodeMap.put(":church:", "⛪");
        encodeMap.put("⛪", ":church:");

        // :-1: later maps to the same pair; its put replaces this encodeMap value, so a round trip
        // turns ":thumbsdown:" into ":-1:".
        decodeMap.put(":thumbsdown:", "\ud83d\udc4e");
        encodeMap.put("\ud83d\udc4e", ":thumbsdown:");

        decodeMap.put(":chart:", "\ud83d\udcb9");
        encodeMap.put("\ud83d\udcb9", ":chart:");

        decodeMap.put(":musical_keyboard:", "\ud83c\udfb9");
        encodeMap.put("\ud83c\udfb9", ":musical_keyboard:");

        decodeMap.put(":sos:", "\ud83c\udd98");
        encodeMap.put("\ud83c\udd98", ":sos:");

        decodeMap.put(":on:", "\ud83d\udd1b");
        encodeMap.put("\ud83d\udd1b", ":on:");

        decodeMap.put(":grimacing:", "\ud83d\ude2c");
        encodeMap.put("\ud83d\ude2c", ":grimacing:");

        decodeMap.put(":pouting_cat:", "\ud83d\ude3e");
        encodeMap.put("\ud83d\ude3e", ":pouting_cat:");

        decodeMap.put(":white_square_button:", "\ud83d\udd33");
        encodeMap.put("\ud83d\udd33", ":white_square_button:");

        decodeMap.put(":wrench:", "\ud83d\udd27");
        encodeMap.put("\ud83d\udd27", ":wrench:");

        decodeMap.put(":ski:", "\ud83c\udfbf");
        encodeMap.put("\ud83c\udfbf", ":ski:");

        decodeMap.put(":unlock:", "\ud83d\udd13");
        encodeMap.put("\ud83d\udd13", ":unlock:");

        decodeMap.put(":clock530:", "\ud83d\udd60");
        encodeMap.put("\ud83d\udd60", ":clock530:");

        decodeMap.put(":mag:", "\ud83d\udd0d");
        encodeMap.put("\ud83d\udd0d", ":mag:");

        decodeMap.put(":helicopter:", "\ud83d\ude81");
        encodeMap.put("\ud83d\ude81", ":helicopter:");

        decodeMap.put(":no_mouth:", "\ud83d\ude36");
        encodeMap.put("\ud83d\ude36", ":no_mouth:");

        decodeMap.put(":department_store:", "\ud83c\udfec");
        encodeMap.put("\ud83c\udfec", ":department_store:");

        decodeMap.put(":persevere:", "\ud83d\ude23");
        encodeMap.put("\ud83d\ude23", ":persevere:");

        // Duplicated by :tshirt: further down. decode accepts both; encodeMap keeps ":tshirt:", so
        // encode never writes ":shirt:".
        decodeMap.put(":shirt:", "\ud83d\udc55");
        encodeMap.put("\ud83d\udc55", ":shirt:");

        decodeMap.put(":arrow_forward:", "▶");
        encodeMap.put("▶", ":arrow_forward:");

        decodeMap.put(":mask:", "\ud83d\ude37");
        encodeMap.put("\ud83d\ude37", ":mask:");

        decodeMap.put(":monkey:", "\ud83d\udc12");
        encodeMap.put("\ud83d\udc12", ":monkey:");

        decodeMap.put(":wedding:", "\ud83d\udc92");
        encodeMap.put("\ud83d\udc92", ":wedding:");

        decodeMap.put(":convenience_store:", "\ud83c\udfea");
        encodeMap.put("\ud83c\udfea", ":convenience_store:");

        decodeMap.put(":eyeglasses:", "\ud83d\udc53");
        encodeMap.put("\ud83d\udc53", ":eyeglasses:");

        decodeMap.put(":blowfish:", "\ud83d\udc21");
        encodeMap.put("\ud83d\udc21", ":blowfish:");

        decodeMap.put(":rage:", "\ud83d\ude21");
        encodeMap.put("\ud83d\ude21", ":rage:");

        decodeMap.put(":rugby_football:", "\ud83c\udfc9");
        encodeMap.put("\ud83c\udfc9", ":rugby_football:");

        decodeMap.put(":anguished:", "\ud83d\ude27");
        encodeMap.put("\ud83d\ude27", ":anguished:");

        decodeMap.put(":sleepy:", "\ud83d\ude2a");
        encodeMap.put("\ud83d\ude2a", ":sleepy:");

        decodeMap.put(":tiger:", "\ud83d\udc2f");
        encodeMap.put("\ud83d\udc2f", ":tiger:");

        decodeMap.put(":japanese_castle:", "\ud83c\udfef");
        encodeMap.put("\ud83c\udfef", ":japanese_castle:");

        decodeMap.put(":dart:", "\ud83c\udfaf");
        encodeMap.put("\ud83c\udfaf", ":dart:");

        decodeMap.put(":abc:", "\ud83d\udd24");
        encodeMap.put("\ud83d\udd24", ":abc:");

        decodeMap.put(":fire:", "\ud83d\udd25");
        encodeMap.put("\ud83d\udd25", ":fire:");

        decodeMap.put(":dragon:", "\ud83d\udc09");
        encodeMap.put("\ud83d\udc09", ":dragon:");

        decodeMap.put(":no_bell:", "\ud83d\udd15");
        encodeMap.put("\ud83d\udd15", ":no_bell:");

        decodeMap.put(":low_brightness:", "\ud83d\udd05");
        encodeMap.put("\ud83d\udd05", ":low_brightness:");

        decodeMap.put(":sunflower:", "\ud83c\udf3b");
        encodeMap.put("\ud83c\udf3b", ":sunflower:");

        decodeMap.put(":id:", "\ud83c\udd94");
        encodeMap.put("\ud83c\udd94", ":id:");

        decodeMap.put(":fishing_pole_and_fish:", "\ud83c\udfa3");
        encodeMap.put("\ud83c\udfa3", ":fishing_pole_and_fish:");

        decodeMap.put(":customs:", "\ud83d\udec3");
        encodeMap.put("\ud83d\udec3", ":customs:");

        decodeMap.put(":pineapple:", "\ud83c\udf4d");
        encodeMap.put("\ud83c\udf4d", ":pineapple:");

        decodeMap.put(":kissing_smiling_eyes:", "\ud83d\ude19");
        encodeMap.put("\ud83d\ude19", ":kissing_smiling_eyes:");

        decodeMap.put(":congratulations:", "㊗");
        encodeMap.put("㊗", ":congratulations:");

        decodeMap.put(":traffic_light:", "\ud83d\udea5");
        encodeMap.put("\ud83d\udea5", ":traffic_light:");

        decodeMap.put(":guitar:", "\ud83c\udfb8");
        encodeMap.put("\ud83c\udfb8", ":guitar:");

        decodeMap.put(":cat2:", "\ud83d\udc08");
        encodeMap.put("\ud83d\udc08", ":cat2:");

        decodeMap.put(":tanabata_tree:", "\ud83c\udf8b");
        encodeMap.put("\ud83c\udf8b", ":tanabata_tree:");

        decodeMap.put(":maple_leaf:", "\ud83c\udf41");
        encodeMap.put("\ud83c\udf41", ":maple_leaf:");

        decodeMap.put(":speak_no_evil:", "\ud83d\ude4a");
        encodeMap.put("\ud83d\ude4a", ":speak_no_evil:");

        decodeMap.put(":newspaper:", "\ud83d\udcf0");
        encodeMap.put("\ud83d\udcf0", ":newspaper:");

        decodeMap.put(":camel:", "\ud83d\udc2b");
        encodeMap.put("\ud83d\udc2b", ":camel:");

        decodeMap.put(":black_large_square:", "⬛");
        encodeMap.put("⬛", ":black_large_square:");

        decodeMap.put(":tada:", "\ud83c\udf89");
        encodeMap.put("\ud83c\udf89", ":tada:");

        decodeMap.put(":couplekiss:", "\ud83d\udc8f");
        encodeMap.put("\ud83d\udc8f", ":couplekiss:");

        decodeMap.put(":heavy_plus_sign:", "➕");
        encodeMap.put("➕", ":heavy_plus_sign:");

        decodeMap.put(":o2:", "\ud83c\udd7e");
        encodeMap.put("\ud83c\udd7e", ":o2:");

        decodeMap.put(":parking:", "\ud83c\udd7f");
        encodeMap.put("\ud83c\udd7f", ":parking:");

        // The value is one BMP character; like the other single-character values, it is replaced
        // by encode wherever it appears and counts as 1 in both String.length and getUnicodeCount.
        decodeMap.put(":secret:", "㊙");
        encodeMap.put("㊙", ":secret:");

        decodeMap.put(":clock930:", "\ud83d\udd64");
        encodeMap.put("\ud83d\udd64", ":clock930:");

        decodeMap.put(":mailbox_with_no_mail:", "\ud83d\udced");
        encodeMap.put("\ud83d\udced", ":mailbox_with_no_mail:");

        decodeMap.put(":triangular_ruler:", "\ud83d\udcd0");
        encodeMap.put("\ud83d\udcd0", ":triangular_ruler:");

        decodeMap.put(":accept:", "\ud83c\ude51");
        encodeMap.put("\ud83c\ude51", ":accept:");

        // :honeybee: later uses the same pair and overwrites this encodeMap value, so encode emits
        // ":honeybee:" and ":bee:" survives only as a decodeMap key.
        decodeMap.put(":bee:", "\ud83d\udc1d");
        encodeMap.put("\ud83d\udc1d", ":bee:");

        decodeMap.put(":radio:", "\ud83d\udcfb");
        encodeMap.put("\ud83d\udcfb", ":radio:");

        decodeMap.put(":ram:", "\ud83d\udc0f");
        encodeMap.put("\ud83d\udc0f", ":ram:");

        decodeMap.put(":question:", "❓");
        encodeMap.put("❓", ":question:");

        // Overwrites the :email: value in encodeMap, since both put the same character and this
        // put runs later; encode therefore writes ":envelope:" for it. :incoming_envelope: and
        // :envelope_with_arrow: have their own pairs and are unaffected.
        decodeMap.put(":envelope:", "✉");
        encodeMap.put("✉", ":envelope:");

        // Shares its character with :telephone:, put later, whose encodeMap value replaces this
        // one; encode yields ":telephone:". :telephone_receiver: is a different key with its own
        // pair.
        decodeMap.put(":phone:", "☎");
        encodeMap.put("☎", ":phone:");

        decodeMap.put(":sunrise_over_mountains:", "\ud83c\udf04");
        encodeMap.put("\ud83c\udf04", ":sunrise_over_mountains:");

        decodeMap.put(":smile:", "\ud83d\ude04");
        encodeMap.put("\ud83d\ude04", ":smile:");

        decodeMap.put(":clap:", "\ud83d\udc4f");
        encodeMap.put("\ud83d\udc4f", ":clap:");

        decodeMap.put(":boy:", "\ud83d\udc66");
        encodeMap.put("\ud83d\udc66", ":boy:");

        decodeMap.put(":mute:", "\ud83d\udd07");
        encodeMap.put("\ud83d\udd07", ":mute:");

        // A single letter-like character: encode rewrites every occurrence to
        // ":information_source:", so it affects plain text containing that character and not only
        // emoji input.
        decodeMap.put(":information_source:", "ℹ");
        encodeMap.put("ℹ", ":information_source:");

        // :+1: below shares this pair. Its later put replaces ":thumbsup:" in encodeMap, so encode
        // writes ":+1:" for this emoji.
        decodeMap.put(":thumbsup:", "\ud83d\udc4d");
        encodeMap.put("\ud83d\udc4d", ":thumbsup:");

        decodeMap.put(":moneybag:", "\ud83d\udcb0");
        encodeMap.put("\ud83d\udcb0", ":moneybag:");

        decodeMap.put(":ocean:", "\ud83c\udf0a");
        encodeMap.put("\ud83c\udf0a", ":ocean:");

        decodeMap.put(":sweet_potato:", "\ud83c\udf60");
        encodeMap.put("\ud83c\udf60", ":sweet_potato:");

        decodeMap.put(":fish_cake:", "\ud83c\udf65");
        encodeMap.put("\ud83c\udf65", ":fish_cake:");

        // Replaces :thumbsdown: as the encodeMap value for this pair. The "-" is a plain character
        // in the key; keys are used only with HashMap.get and String.replace, never as a regex, so
        // it needs no escaping.
        decodeMap.put(":-1:", "\ud83d\udc4e");
        encodeMap.put("\ud83d\udc4e", ":-1:");

        decodeMap.put(":aries:", "♈");
        encodeMap.put("♈", ":aries:");

        decodeMap.put(":rat:", "\ud83d\udc00");
        encodeMap.put("\ud83d\udc00", ":rat:");

        decodeMap.put(":flower_playing_cards:", "\ud83c\udfb4");
        encodeMap.put("\ud83c\udfb4", ":flower_playing_cards:");

        decodeMap.put(":haircut:", "\ud83d\udc87");
        encodeMap.put("\ud83d\udc87", ":haircut:");

        decodeMap.put(":point_up_2:", "\ud83d\udc46");
        encodeMap.put("\ud83d\udc46", ":point_up_2:");

        decodeMap.put(":mailbox_closed:", "\ud83d\udcea");
        encodeMap.put("\ud83d\udcea", ":mailbox_closed:");

        // Same pair as :paw_prints:, which comes later and wins in encodeMap; encode emits
        // ":paw_prints:".
        decodeMap.put(":feet:", "\ud83d\udc3e");
        encodeMap.put("\ud83d\udc3e", ":feet:");

        decodeMap.put(":four_leaf_clover:", "\ud83c\udf40");
        encodeMap.put("\ud83c\udf40", ":four_leaf_clover:");

        decodeMap.put(":envelope_with_arrow:", "\ud83d\udce9");
        encodeMap.put("\ud83d\udce9", ":envelope_with_arrow:");

        decodeMap.put(":joy_cat:", "\ud83d\ude39");
        encodeMap.put("\ud83d\ude39", ":joy_cat:");

        decodeMap.put(":waning_crescent_moon:", "\ud83c\udf18");
        encodeMap.put("\ud83c\udf18", ":waning_crescent_moon:");

        decodeMap.put(":womans_hat:", "\ud83d\udc52");
        encodeMap.put("\ud83d\udc52", ":womans_hat:");

        decodeMap.put(":point_left:", "\ud83d\udc48");
        encodeMap.put("\ud83d\udc48", ":point_left:");

        // Duplicated by :car: below; the :car: put is later, so encode writes ":car:" for this
        // emoji. :blue_car: and :police_car: have separate pairs.
        decodeMap.put(":red_car:", "\ud83d\ude97");
        encodeMap.put("\ud83d\ude97", ":red_car:");

        decodeMap.put(":game_die:", "\ud83c\udfb2");
        encodeMap.put("\ud83c\udfb2", ":game_die:");

        decodeMap.put(":fuelpump:", "⛽");
        encodeMap.put("⛽", ":fuelpump:");

        decodeMap.put(":back:", "\ud83d\udd19");
        encodeMap.put("\ud83d\udd19", ":back:");

        decodeMap.put(":hatched_chick:", "\ud83d\udc25");
        encodeMap.put("\ud83d\udc25", ":hatched_chick:");

        // Shares its pair with :boom:, put later, so encodeMap ends with ":boom:" and encode never
        // writes ":collision:".
        decodeMap.put(":collision:", "\ud83d\udca5");
        encodeMap.put("\ud83d\udca5", ":collision:");

        decodeMap.put(":copyright:", "©");
        encodeMap.put("©", ":copyright:");

        decodeMap.put(":smirk:", "\ud83d\ude0f");
        encodeMap.put("\ud83d\ude0f", ":smirk:");

        decodeMap.put(":u5272:", "\ud83c\ude39");
        encodeMap.put("\ud83c\ude39", ":u5272:");

        decodeMap.put(":ramen:", "\ud83c\udf5c");
        encodeMap.put("\ud83c\udf5c", ":ramen:");

        decodeMap.put(":sheep:", "\ud83d\udc11");
        encodeMap.put("\ud83d\udc11", ":sheep:");

        decodeMap.put(":dvd:", "\ud83d\udcc0");
        encodeMap.put("\ud83d\udcc0", ":dvd:");

        decodeMap.put(":sandal:", "\ud83d\udc61");
        encodeMap.put("\ud83d\udc61", ":sandal:");

        decodeMap.put(":bulb:", "\ud83d\udca1");
        encodeMap.put("\ud83d\udca1", ":bulb:");

        // Hyphenated key, matched whole by the decode regex. It and :potable_water: are separate
        // keys with separate pairs; decode never matches one as part of the other because each
        // lookup uses the full text between the colons.
        decodeMap.put(":non-potable_water:", "\ud83d\udeb1");
        encodeMap.put("\ud83d\udeb1", ":non-potable_water:");

        decodeMap.put(":tongue:", "\ud83d\udc45");
        encodeMap.put("\ud83d\udc45", ":tongue:");

        decodeMap.put(":u7121:", "\ud83c\ude1a");
        encodeMap.put("\ud83c\ude1a", ":u7121:");

        decodeMap.put(":astonished:", "\ud83d\ude32");
        encodeMap.put("\ud83d\ude32", ":astonished:");

        decodeMap.put(":waxing_crescent_moon:", "\ud83c\udf12");
        encodeMap.put("\ud83c\udf12", ":waxing_crescent_moon:");

        decodeMap.put(":apple:", "\ud83c\udf4e");
        encodeMap.put("\ud83c\udf4e", ":apple:");

        decodeMap.put(":rice_cracker:", "\ud83c\udf58");
        encodeMap.put("\ud83c\udf58", ":rice_cracker:");

        decodeMap.put(":speech_balloon:", "\ud83d\udcac");
        encodeMap.put("\ud83d\udcac", ":speech_balloon:");

        decodeMap.put(":dress:", "\ud83d\udc57");
        encodeMap.put("\ud83d\udc57", ":dress:");

        decodeMap.put(":shaved_ice:", "\ud83c\udf67");
        encodeMap.put("\ud83c\udf67", ":shaved_ice:");

        decodeMap.put(":eyes:", "\ud83d\udc40");
        encodeMap.put("\ud83d\udc40", ":eyes:");

        decodeMap.put(":snowman:", "⛄");
        encodeMap.put("⛄", ":snowman:");

        // Second name for the :running: emoji; this later put replaces the encodeMap value, so
        // encode writes ":runner:".
        decodeMap.put(":runner:", "\ud83c\udfc3");
        encodeMap.put("\ud83c\udfc3", ":runner:");

        decodeMap.put(":large_blue_circle:", "\ud83d\udd35");
        encodeMap.put("\ud83d\udd35", ":large_blue_circle:");

        decodeMap.put(":ox:", "\ud83d\udc02");
        encodeMap.put("\ud83d\udc02", ":ox:");

        decodeMap.put(":running_shirt_with_sash:", "\ud83c\udfbd");
        encodeMap.put("\ud83c\udfbd", ":running_shirt_with_sash:");

        decodeMap.put(":truck:", "\ud83d\ude9a");
        encodeMap.put("\ud83d\ude9a", ":truck:");

        decodeMap.put(":racehorse:", "\ud83d\udc0e");
        encodeMap.put("\ud83d\udc0e", ":racehorse:");

        decodeMap.put(":bike:", "\ud83d\udeb2");
        encodeMap.put("\ud83d\udeb2", ":bike:");

        decodeMap.put(":sunrise:", "\ud83c\udf05");
        encodeMap.put("\ud83c\udf05", ":sunrise:");

        decodeMap.put(":rocket:", "\ud83d\ude80");
        encodeMap.put("\ud83d\ude80", ":rocket:");

        decodeMap.put(":six_pointed_star:", "\ud83d\udd2f");
        encodeMap.put("\ud83d\udd2f", ":six_pointed_star:");

        // Replaces :thumbsup: as this pair's encodeMap value. The "+" is a literal key character;
        // decode's regex matches it as part of the run between colons, and no escaping is
        // involved.
        decodeMap.put(":+1:", "\ud83d\udc4d");
        encodeMap.put("\ud83d\udc4d", ":+1:");

        decodeMap.put(":cat:", "\ud83d\udc31");
        encodeMap.put("\ud83d\udc31", ":cat:");

        decodeMap.put(":pensive:", "\ud83d\ude14");
        encodeMap.put("\ud83d\ude14", ":pensive:");

        decodeMap.put(":large_blue_diamond:", "\ud83d\udd37");
        encodeMap.put("\ud83d\udd37", ":large_blue_diamond:");

        decodeMap.put(":rice_scene:", "\ud83c\udf91");
        encodeMap.put("\ud83c\udf91", ":rice_scene:");

        decodeMap.put(":two_women_holding_hands:", "\ud83d\udc6d");
        encodeMap.put("\ud83d\udc6d", ":two_women_holding_hands:");

        decodeMap.put(":bank:", "\ud83c\udfe6");
        encodeMap.put("\ud83c\udfe6", ":bank:");

        decodeMap.put(":rainbow:", "\ud83c\udf08");
        encodeMap.put("\ud83c\udf08", ":rainbow:");

        // Shares its character with :heavy_exclamation_mark:, put later. encode therefore writes
        // the longer name, and ":exclamation:" is only a decode input. :grey_exclamation: has its
        // own character.
        decodeMap.put(":exclamation:", "❗");
        encodeMap.put("❗", ":exclamation:");

        decodeMap.put(":file_folder:", "\ud83d\udcc1");
        encodeMap.put("\ud83d\udcc1", ":file_folder:");

        decodeMap.put(":snake:", "\ud83d\udc0d");
        encodeMap.put("\ud83d\udc0d", ":snake:");

        decodeMap.put(":arrow_left:", "⬅");
        encodeMap.put("⬅", ":arrow_left:");

        decodeMap.put(":cookie:", "\ud83c\udf6a");
        encodeMap.put("\ud83c\udf6a", ":cookie:");

        decodeMap.put(":clock5:", "\ud83d\udd54");
        encodeMap.put("\ud83d\udd54", ":clock5:");

        decodeMap.put(":lips:", "\ud83d\udc44");
        encodeMap.put("\ud83d\udc44", ":lips:");

        decodeMap.put(":black_medium_square:", "◼");
        encodeMap.put("◼", ":black_medium_square:");

        decodeMap.put(":confused:", "\ud83d\ude15");
        encodeMap.put("\ud83d\ude15", ":confused:");

        decodeMap.put(":slot_machine:", "\ud83c\udfb0");
        encodeMap.put("\ud83c\udfb0", ":slot_machine:");

        decodeMap.put(":black_nib:", "✒");
        encodeMap.put("✒", ":black_nib:");

        decodeMap.put(":coffee:", "☕");
        encodeMap.put("☕", ":coffee:");

        decodeMap.put(":last_quarter_moon_with_face:", "\ud83c\udf1c");
        encodeMap.put("\ud83c\udf1c", ":last_quarter_moon_with_face:");

        decodeMap.put(":unamused:", "\ud83d\ude12");
        encodeMap.put("\ud83d\ude12", ":unamused:");

        decodeMap.put(":dromedary_camel:", "\ud83d\udc2a");
        encodeMap.put("\ud83d\udc2a", ":dromedary_camel:");

        decodeMap.put(":ant:", "\ud83d\udc1c");
        encodeMap.put("\ud83d\udc1c", ":ant:");

        decodeMap.put(":small_red_triangle_down:", "\ud83d\udd3b");
        encodeMap.put("\ud83d\udd3b", ":small_red_triangle_down:");

        decodeMap.put(":kissing_cat:", "\ud83d\ude3d");
        encodeMap.put("\ud83d\ude3d", ":kissing_cat:");

        decodeMap.put(":clock4:", "\ud83d\udd53");
        encodeMap.put("\ud83d\udd53", ":clock4:");

        decodeMap.put(":telephone_receiver:", "\ud83d\udcde");
        encodeMap.put("\ud83d\udcde", ":telephone_receiver:");

        // Overwrites :feet: in encodeMap for this pair, so encode emits ":paw_prints:" for it.
        decodeMap.put(":paw_prints:", "\ud83d\udc3e");
        encodeMap.put("\ud83d\udc3e", ":paw_prints:");

        decodeMap.put(":inbox_tray:", "\ud83d\udce5");
        encodeMap.put("\ud83d\udce5", ":inbox_tray:");

        decodeMap.put(":arrow_upper_left:", "↖");
        encodeMap.put("↖", ":arrow_upper_left:");

        decodeMap.put(":see_no_evil:", "\ud83d\ude48");
        encodeMap.put("\ud83d\ude48", ":see_no_evil:");

        decodeMap.put(":balloon:", "\ud83c\udf88");
        encodeMap.put("\ud83c\udf88", ":balloon:");

        decodeMap.put(":water_buffalo:", "\ud83d\udc03");
        encodeMap.put("\ud83d\udc03", ":water_buffalo:");

        decodeMap.put(":carousel_horse:", "\ud83c\udfa0");
        encodeMap.put("\ud83c\udfa0", ":carousel_horse:");

        decodeMap.put(":bomb:", "\ud83d\udca3");
        encodeMap.put("\ud83d\udca3", ":bomb:");

        decodeMap.put(":expressionless:", "\ud83d\ude11");
        encodeMap.put("\ud83d\ude11", ":expressionless:");

        decodeMap.put(":jack_o_lantern:", "\ud83c\udf83");
        encodeMap.put("\ud83c\udf83", ":jack_o_lantern:");

        decodeMap.put(":surfer:", "\ud83c\udfc4");
        encodeMap.put("\ud83c\udfc4", ":surfer:");

        decodeMap.put(":clock7:", "\ud83d\udd56");
        encodeMap.put("\ud83d\udd56", ":clock7:");

        decodeMap.put(":incoming_envelope:", "\ud83d\udce8");
        encodeMap.put("\ud83d\udce8", ":incoming_envelope:");

        decodeMap.put(":tropical_fish:", "\ud83d\udc20");
        encodeMap.put("\ud83d\udc20", ":tropical_fish:");

        decodeMap.put(":u7981:", "\ud83c\ude32");
        encodeMap.put("\ud83c\ude32", ":u7981:");

        decodeMap.put(":pager:", "\ud83d\udcdf");
        encodeMap.put("\ud83d\udcdf", ":pager:");

        decodeMap.put(":capricorn:", "♑");
        encodeMap.put("♑", ":capricorn:");

        decodeMap.put(":flashlight:", "\ud83d\udd26");
        encodeMap.put("\ud83d\udd26", ":flashlight:");

        decodeMap.put(":cd:", "\ud83d\udcbf");
        encodeMap.put("\ud83d\udcbf", ":cd:");

        decodeMap.put(":gem:", "\ud83d\udc8e");
        encodeMap.put("\ud83d\udc8e", ":gem:");

        decodeMap.put(":closed_lock_with_key:", "\ud83d\udd10");
        encodeMap.put("\ud83d\udd10", ":closed_lock_with_key:");

        decodeMap.put(":eggplant:", "\ud83c\udf46");
        encodeMap.put("\ud83c\udf46", ":eggplant:");

        decodeMap.put(":lock:", "\ud83d\udd12");
        encodeMap.put("\ud83d\udd12", ":lock:");

        decodeMap.put(":poultry_leg:", "\ud83c\udf57");
        encodeMap.put("\ud83c\udf57", ":poultry_leg:");

        decodeMap.put(":oncoming_bus:", "\ud83d\ude8d");
        encodeMap.put("\ud83d\ude8d", ":oncoming_bus:");

        decodeMap.put(":clock6:", "\ud83d\udd55");
        encodeMap.put("\ud83d\udd55", ":clock6:");

        decodeMap.put(":white_flower:", "\ud83d\udcae");
        encodeMap.put("\ud83d\udcae", ":white_flower:");

        // Later put for the :red_car: pair, so encodeMap keeps ":car:".
        decodeMap.put(":car:", "\ud83d\ude97");
        encodeMap.put("\ud83d\ude97", ":car:");

        decodeMap.put(":white_large_square:", "⬜");
        encodeMap.put("⬜", ":white_large_square:");

        decodeMap.put(":smile_cat:", "\ud83d\ude38");
        encodeMap.put("\ud83d\ude38", ":smile_cat:");

        decodeMap.put(":spades:", "♠");
        encodeMap.put("♠", ":spades:");

        decodeMap.put(":crossed_flags:", "\ud83c\udf8c");
        encodeMap.put("\ud83c\udf8c", ":crossed_flags:");

        decodeMap.put(":crying_cat_face:", "\ud83d\ude3f");
        encodeMap.put("\ud83d\ude3f", ":crying_cat_face:");

        decodeMap.put(":arrow_up_small:", "\ud83d\udd3c");
        encodeMap.put("\ud83d\udd3c", ":arrow_up_small:");

        decodeMap.put(":cancer:", "♋");
        encodeMap.put("♋", ":cancer:");

        decodeMap.put(":hamster:", "\ud83d\udc39");
        encodeMap.put("\ud83d\udc39", ":hamster:");

        decodeMap.put(":underage:", "\ud83d\udd1e");
        encodeMap.put("\ud83d\udd1e", ":underage:");

        decodeMap.put(":clock1:", "\ud83d\udd50");
        encodeMap.put("\ud83d\udd50", ":clock1:");

        decodeMap.put(":ghost:", "\ud83d\udc7b");
        encodeMap.put("\ud83d\udc7b", ":ghost:");

        decodeMap.put(":aquarius:", "♒");
        encodeMap.put("♒", ":aquarius:");

        decodeMap.put(":rose:", "\ud83c\udf39");
        encodeMap.put("\ud83c\udf39", ":rose:");

        decodeMap.put(":ab:", "\ud83c\udd8e");
        encodeMap.put("\ud83c\udd8e", ":ab:");

        decodeMap.put(":chart_with_downwards_trend:", "\ud83d\udcc9");
        encodeMap.put("\ud83d\udcc9", ":chart_with_downwards_trend:");

        // Overwrites :exclamation: in encodeMap; the shared character therefore encodes to
        // ":heavy_exclamation_mark:".
        decodeMap.put(":heavy_exclamation_mark:", "❗");
        encodeMap.put("❗", ":heavy_exclamation_mark:");

        decodeMap.put(":mountain_cableway:", "\ud83d\udea0");
        encodeMap.put("\ud83d\udea0", ":mountain_cableway:");

        decodeMap.put(":cry:", "\ud83d\ude22");
        encodeMap.put("\ud83d\ude22", ":cry:");

        decodeMap.put(":heavy_dollar_sign:", "\ud83d\udcb2");
        encodeMap.put("\ud83d\udcb2", ":heavy_dollar_sign:");

        // Later put for the :izakaya_lantern: pair; encode writes ":lantern:" for it.
        decodeMap.put(":lantern:", "\ud83c\udfee");
        encodeMap.put("\ud83c\udfee", ":lantern:");

        // Like :v:, a one-letter key; any "x:a:y" in a message decodes its ":a:" part. :ab: is a
        // separate key, and ":ab:" is looked up whole, never as ":a:" plus "b:".
        decodeMap.put(":a:", "\ud83c\udd70");
        encodeMap.put("\ud83c\udd70", ":a:");

        decodeMap.put(":trolleybus:", "\ud83d\ude8e");
        encodeMap.put("\ud83d\ude8e", ":trolleybus:");

        decodeMap.put(":bow:", "\ud83d\ude47");
        encodeMap.put("\ud83d\ude47", ":bow:");

        decodeMap.put(":revolving_hearts:", "\ud83d\udc9e");
        encodeMap.put("\ud83d\udc9e", ":revolving_hearts:");

        decodeMap.put(":cow2:", "\ud83d\udc04");
        encodeMap.put("\ud83d\udc04", ":cow2:");

        decodeMap.put(":disappointed:", "\ud83d\ude1e");
        encodeMap.put("\ud83d\ude1e", ":disappointed:");

        decodeMap.put(":two_men_holding_hands:", "\ud83d\udc6c");
        encodeMap.put("\ud83d\udc6c", ":two_men_holding_hands:");

        decodeMap.put(":ear:", "\ud83d\udc42");
        encodeMap.put("\ud83d\udc42", ":ear:");

        decodeMap.put(":arrow_heading_up:", "⤴");
        encodeMap.put("⤴", ":arrow_heading_up:");

        decodeMap.put(":police_car:", "\ud83d\ude93");
        encodeMap.put("\ud83d\ude93", ":police_car:");

        decodeMap.put(":sob:", "\ud83d\ude2d");
        encodeMap.put("\ud83d\ude2d", ":sob:");

        decodeMap.put(":volcano:", "\ud83c\udf0b");
        encodeMap.put("\ud83c\udf0b", ":volcano:");

        decodeMap.put(":green_heart:", "\ud83d\udc9a");
        encodeMap.put("\ud83d\udc9a", ":green_heart:");

        decodeMap.put(":black_medium_small_square:", "◾");
        encodeMap.put("◾", ":black_medium_small_square:");

        // Another one-letter key; "1:b:2" decodes to "1", the emoji, "2", because the run between
        // the two colons is exactly "b".
        decodeMap.put(":b:", "\ud83c\udd71");
        encodeMap.put("\ud83c\udd71", ":b:");

        decodeMap.put(":station:", "\ud83d\ude89");
        encodeMap.put("\ud83d\ude89", ":station:");

        decodeMap.put(":capital_abcd:", "\ud83d\udd20");
        encodeMap.put("\ud83d\udd20", ":capital_abcd:");

        decodeMap.put(":clock3:", "\ud83d\udd52");
        encodeMap.put("\ud83d\udd52", ":clock3:");

        decodeMap.put(":hospital:", "\ud83c\udfe5");
        encodeMap.put("\ud83c\udfe5", ":hospital:");

        decodeMap.put(":mountain_bicyclist:", "\ud83d\udeb5");
        encodeMap.put("\ud83d\udeb5", ":mountain_bicyclist:");

        decodeMap.put(":keycap_ten:", "\ud83d\udd1f");
        encodeMap.put("\ud83d\udd1f", ":keycap_ten:");

        decodeMap.put(":clock1130:", "\ud83d\udd66");
        encodeMap.put("\ud83d\udd66", ":clock1130:");

        decodeMap.put(":womans_clothes:", "\ud83d\udc5a");
        encodeMap.put("\ud83d\udc5a", ":womans_clothes:");

        decodeMap.put(":girl:", "\ud83d\udc67");
        encodeMap.put("\ud83d\udc67", ":girl:");

        decodeMap.put(":notebook_with_decorative_cover:", "\ud83d\udcd4");
        encodeMap.put("\ud83d\udcd4", ":notebook_with_decorative_cover:");

        decodeMap.put(":partly_sunny:", "⛅");
        encodeMap.put("⛅", ":partly_sunny:");

        decodeMap.put(":camera:", "\ud83d\udcf7");
        encodeMap.put("\ud83d\udcf7", ":camera:");

        decodeMap.put(":person_with_pouting_face:", "\ud83d\ude4e");
        encodeMap.put("\ud83d\ude4e", ":person_with_pouting_face:");

        decodeMap.put(":white_circle:", "⚪");
        encodeMap.put("⚪", ":white_circle:");

        decodeMap.put(":person_with_blond_hair:", "\ud83d\udc71");
        encodeMap.put("\ud83d\udc71", ":person_with_blond_hair:");

        decodeMap.put(":clock2:", "\ud83d\udd51");
        encodeMap.put("\ud83d\udd51", ":clock2:");

        decodeMap.put(":eight_pointed_black_star:", "✴");
        encodeMap.put("✴", ":eight_pointed_black_star:");

        decodeMap.put(":tea:", "\ud83c\udf75");
        encodeMap.put("\ud83c\udf75", ":tea:");

        decodeMap.put(":clock430:", "\ud83d\udd5f");
        encodeMap.put("\ud83d\udd5f", ":clock430:");

        decodeMap.put(":smiley:", "\ud83d\ude03");
        encodeMap.put("\ud83d\ude03", ":smiley:");

        decodeMap.put(":children_crossing:", "\ud83d\udeb8");
        encodeMap.put("\ud83d\udeb8", ":children_crossing:");

        decodeMap.put(":green_apple:", "\ud83c\udf4f");
        encodeMap.put("\ud83c\udf4f", ":green_apple:");

        decodeMap.put(":clock1230:", "\ud83d\udd67");
        encodeMap.put("\ud83d\udd67", ":clock1230:");

        decodeMap.put(":aerial_tramway:", "\ud83d\udea1");
        encodeMap.put("\ud83d\udea1", ":aerial_tramway:");

        decodeMap.put(":postbox:", "\ud83d\udcee");
        encodeMap.put("\ud83d\udcee", ":postbox:");

        decodeMap.put(":speaker:", "\ud83d\udd0a");
        encodeMap.put("\ud83d\udd0a", ":speaker:");

        decodeMap.put(":couple_with_heart:", "\ud83d\udc91");
        encodeMap.put("\ud83d\udc91", ":couple_with_heart:");

        decodeMap.put(":nail_care:", "\ud83d\udc85");
        encodeMap.put("\ud83d\udc85", ":nail_care:");

        decodeMap.put(":trumpet:", "\ud83c\udfba");
        encodeMap.put("\ud83c\udfba", ":trumpet:");

        decodeMap.put(":recycle:", "♻");
        encodeMap.put("♻", ":recycle:");

        // Later put for the :collision: pair; encodeMap holds ":boom:".
        decodeMap.put(":boom:", "\ud83d\udca5");
        encodeMap.put("\ud83d\udca5", ":boom:");

        decodeMap.put(":hushed:", "\ud83d\ude2f");
        encodeMap.put("\ud83d\ude2f", ":hushed:");

        decodeMap.put(":bird:", "\ud83d\udc26");
        encodeMap.put("\ud83d\udc26", ":bird:");

        decodeMap.put(":art:", "\ud83c\udfa8");
        encodeMap.put("\ud83c\udfa8", ":art:");

        decodeMap.put(":chocolate_bar:", "\ud83c\udf6b");
        encodeMap.put("\ud83c\udf6b", ":chocolate_bar:");

        decodeMap.put(":heart:", "❤");
        encodeMap.put("❤", ":heart:");

        decodeMap.put(":performing_arts:", "\ud83c\udfad");
        encodeMap.put("\ud83c\udfad", ":performing_arts:");

        decodeMap.put(":elephant:", "\ud83d\udc18");
        encodeMap.put("\ud83d\udc18", ":elephant:");

        decodeMap.put(":books:", "\ud83d\udcda");
        encodeMap.put("\ud83d\udcda", ":books:");

        decodeMap.put(":arrow_up_down:", "↕");
        encodeMap.put("↕", ":arrow_up_down:");

        decodeMap.put(":do_not_litter:", "\ud83d\udeaf");
        encodeMap.put("\ud83d\udeaf", ":do_not_litter:");

        decodeMap.put(":cold_sweat:", "\ud83d\ude30");
        encodeMap.put("\ud83d\ude30", ":cold_sweat:");

        decodeMap.put(":cherries:", "\ud83c\udf52");
        encodeMap.put("\ud83c\udf52", ":cherries:");

        decodeMap.put(":dash:", "\ud83d\udca8");
        encodeMap.put("\ud83d\udca8", ":dash:");

        decodeMap.put(":ledger:", "\ud83d\udcd2");
        encodeMap.put("\ud83d\udcd2", ":ledger:");

        decodeMap.put(":pisces:", "♓");
        encodeMap.put("♓", ":pisces:");

        decodeMap.put(":scroll:", "\ud83d\udcdc");
        encodeMap.put("\ud83d\udcdc", ":scroll:");

        decodeMap.put(":sun_with_face:", "\ud83c\udf1e");
        encodeMap.put("\ud83c\udf1e", ":sun_with_face:");

        decodeMap.put(":imp:", "\ud83d\udc7f");
        encodeMap.put("\ud83d\udc7f", ":imp:");

        decodeMap.put(":basketball:", "\ud83c\udfc0");
        encodeMap.put("\ud83c\udfc0", ":basketball:");

        decodeMap.put(":stew:", "\ud83c\udf72");
        encodeMap.put("\ud83c\udf72", ":stew:");

        decodeMap.put(":wind_chime:", "\ud83c\udf90");
        encodeMap.put("\ud83c\udf90", ":wind_chime:");

        decodeMap.put(":kissing_closed_eyes:", "\ud83d\ude1a");
        encodeMap.put("\ud83d\ude1a", ":kissing_closed_eyes:");

        decodeMap.put(":cloud:", "☁");
        encodeMap.put("☁", ":cloud:");

        decodeMap.put(":roller_coaster:", "\ud83c\udfa2");
        encodeMap.put("\ud83c\udfa2", ":roller_coaster:");

        decodeMap.put(":large_orange_diamond:", "\ud83d\udd36");
        encodeMap.put("\ud83d\udd36", ":large_orange_diamond:");

        // A Latin-1 sign stored as one character, so encode rewrites it everywhere in the message,
        // for example right after a brand name, to ":registered:".
        decodeMap.put(":registered:", "®");
        encodeMap.put("®", ":registered:");

        decodeMap.put(":cl:", "\ud83c\udd91");
        encodeMap.put("\ud83c\udd91", ":cl:");

        decodeMap.put(":black_square_button:", "\ud83d\udd32");
        encodeMap.put("\ud83d\udd32", ":black_square_button:");

        decodeMap.put(":cocktail:", "\ud83c\udf78");
        encodeMap.put("\ud83c\udf78", ":cocktail:");

        decodeMap.put(":blush:", "\ud83d\ude0a");
        encodeMap.put("\ud83d\ude0a", ":blush:");

        // The trademark sign is likewise one ordinary character, and encode replaces every
        // occurrence with ":tm:", whether it was entered as an emoji or as text.
        decodeMap.put(":tm:", "™");
        encodeMap.put("™", ":tm:");

        decodeMap.put(":city_sunset:", "\ud83c\udf06");
        encodeMap.put("\ud83c\udf06", ":city_sunset:");

        decodeMap.put(":loudspeaker:", "\ud83d\udce2");
        encodeMap.put("\ud83d\udce2", ":loudspeaker:");

        decodeMap.put(":turtle:", "\ud83d\udc22");
        encodeMap.put("\ud83d\udc22", ":turtle:");

        decodeMap.put(":sparkle:", "❇");
        encodeMap.put("❇", ":sparkle:");

        decodeMap.put(":school:", "\ud83c\udfeb");
        encodeMap.put("\ud83c\udfeb", ":school:");

        decodeMap.put(":fire_engine:", "\ud83d\ude92");
        encodeMap.put("\ud83d\ude92", ":fire_engine:");

        // Later put for the :phone: character; encode emits ":telephone:".
        decodeMap.put(":telephone:", "☎");
        encodeMap.put("☎", ":telephone:");

        // Later put for the :punch: pair; this value is the one encode writes.
        decodeMap.put(":facepunch:", "\ud83d\udc4a");
        encodeMap.put("\ud83d\udc4a", ":facepunch:");

        decodeMap.put(":clock9:", "\ud83d\udd58");
        encodeMap.put("\ud83d\udd58", ":clock9:");

        decodeMap.put(":bamboo:", "\ud83c\udf8d");
        encodeMap.put("\ud83c\udf8d", ":bamboo:");

        decodeMap.put(":end:", "\ud83d\udd1a");
        encodeMap.put("\ud83d\udd1a", ":end:");

        decodeMap.put(":japanese_goblin:", "\ud83d\udc7a");
        encodeMap.put("\ud83d\udc7a", ":japanese_goblin:");

        decodeMap.put(":sunglasses:", "\ud83d\ude0e");
        encodeMap.put("\ud83d\ude0e", ":sunglasses:");

        decodeMap.put(":beer:", "\ud83c\udf7a");
        encodeMap.put("\ud83c\udf7a", ":beer:");

        decodeMap.put(":scream_cat:", "\ud83d\ude40");
        encodeMap.put("\ud83d\ude40", ":scream_cat:");

        decodeMap.put(":tent:", "⛺");
        encodeMap.put("⛺", ":tent:");

        decodeMap.put(":smoking:", "\ud83d\udeac");
        encodeMap.put("\ud83d\udeac", ":smoking:");

        // Later put for the :moon: pair, so encodeMap keeps this longer name. The other moon
        // phases use different pairs and are unaffected.
        decodeMap.put(":waxing_gibbous_moon:", "\ud83c\udf14");
        encodeMap.put("\ud83c\udf14", ":waxing_gibbous_moon:");

        decodeMap.put(":crescent_moon:", "\ud83c\udf19");
        encodeMap.put("\ud83c\udf19", ":crescent_moon:");

        // Later put for the :boat: character; encode writes ":sailboat:".
        decodeMap.put(":sailboat:", "⛵");
        encodeMap.put("⛵", ":sailboat:");

        decodeMap.put(":mailbox_with_mail:", "\ud83d\udcec");
        encodeMap.put("\ud83d\udcec", ":mailbox_with_mail:");

        decodeMap.put(":package:", "\ud83d\udce6");
        encodeMap.put("\ud83d\udce6", ":package:");

        decodeMap.put(":chicken:", "\ud83d\udc14");
        encodeMap.put("\ud83d\udc14", ":chicken:");

        decodeMap.put(":new:", "\ud83c\udd95");
        encodeMap.put("\ud83c\udd95", ":new:");

        decodeMap.put(":minibus:", "\ud83d\ude90");
        encodeMap.put("\ud83d\ude90", ":minibus:");

        decodeMap.put(":clock8:", "\ud83d\udd57");
        encodeMap.put("\ud83d\udd57", ":clock8:");

        decodeMap.put(":cool:", "\ud83c\udd92");
        encodeMap.put("\ud83c\udd92", ":cool:");

        decodeMap.put(":flushed:", "\ud83d\ude33");
        encodeMap.put("\ud83d\ude33", ":flushed:");

        decodeMap.put(":orange_book:", "\ud83d\udcd9");
        encodeMap.put("\ud83d\udcd9", ":orange_book:");

        decodeMap.put(":tennis:", "\ud83c\udfbe");
        encodeMap.put("\ud83c\udfbe", ":tennis:");

        decodeMap.put(":restroom:", "\ud83d\udebb");
        encodeMap.put("\ud83d\udebb", ":restroom:");

        decodeMap.put(":confetti_ball:", "\ud83c\udf8a");
        encodeMap.put("\ud83c\udf8a", ":confetti_ball:");

        decodeMap.put(":vs:", "\ud83c\udd9a");
        encodeMap.put("\ud83c\udd9a", ":vs:");

        decodeMap.put(":watch:", "⌚");
        encodeMap.put("⌚", ":watch:");

        decodeMap.put(":twisted_rightwards_arrows:", "\ud83d\udd00");
        encodeMap.put("\ud83d\udd00", ":twisted_rightwards_arrows:");

        decodeMap.put(":clock230:", "\ud83d\udd5d");
        encodeMap.put("\ud83d\udd5d", ":clock230:");

        decodeMap.put(":steam_locomotive:", "\ud83d\ude82");
        encodeMap.put("\ud83d\ude82", ":steam_locomotive:");

        decodeMap.put(":kiss:", "\ud83d\udc8b");
        encodeMap.put("\ud83d\udc8b", ":kiss:");

        // :shoe: below shares this pair and is put later, so encode emits ":shoe:".
        // :athletic_shoe: has a different pair.
        decodeMap.put(":mans_shoe:", "\ud83d\udc5e");
        encodeMap.put("\ud83d\udc5e", ":mans_shoe:");

        decodeMap.put(":tropical_drink:", "\ud83c\udf79");
        encodeMap.put("\ud83c\udf79", ":tropical_drink:");

        decodeMap.put(":dog:", "\ud83d\udc36");
        encodeMap.put("\ud83d\udc36", ":dog:");

        decodeMap.put(":information_desk_person:", "\ud83d\udc81");
        encodeMap.put("\ud83d\udc81", ":information_desk_person:");

        decodeMap.put(":stuck_out_tongue_winking_eye:", "\ud83d\ude1c");
        encodeMap.put("\ud83d\ude1c", ":stuck_out_tongue_winking_eye:");

        // :open_book: below shares this pair; its later put wins, so encode never writes ":book:".
        // :books: is a separate key with its own pair.
        decodeMap.put(":book:", "\ud83d\udcd6");
        encodeMap.put("\ud83d\udcd6", ":book:");

        decodeMap.put(":snowflake:", "❄");
        encodeMap.put("❄", ":snowflake:");

        decodeMap.put(":cherry_blossom:", "\ud83c\udf38");
        encodeMap.put("\ud83c\udf38", ":cherry_blossom:");

        decodeMap.put(":seedling:", "\ud83c\udf31");
        encodeMap.put("\ud83c\udf31", ":seedling:");

        decodeMap.put(":grey_question:", "❔");
        encodeMap.put("❔", ":grey_question:");

        decodeMap.put(":card_index:", "\ud83d\udcc7");
        encodeMap.put("\ud83d\udcc7", ":card_index:");

        decodeMap.put(":birthday:", "\ud83c\udf82");
        encodeMap.put("\ud83c\udf82", ":birthday:");

        decodeMap.put(":curry:", "\ud83c\udf5b");
        encodeMap.put("\ud83c\udf5b", ":curry:");

        decodeMap.put(":door:", "\ud83d\udeaa");
        encodeMap.put("\ud83d\udeaa", ":door:");

        decodeMap.put(":no_smoking:", "\ud83d\udead");
        encodeMap.put("\ud83d\udead", ":no_smoking:");

        decodeMap.put(":baby_symbol:", "\ud83d\udebc");
        encodeMap.put("\ud83d\udebc", ":baby_symbol:");

        decodeMap.put(":kimono:", "\ud83d\udc58");
        encodeMap.put("\ud83d\udc58", ":kimono:");

        // Later put for the :dolphin: pair; encodeMap keeps ":flipper:".
        decodeMap.put(":flipper:", "\ud83d\udc2c");
        encodeMap.put("\ud83d\udc2c", ":flipper:");

        decodeMap.put(":hearts:", "♥");
        encodeMap.put("♥", ":hearts:");

        decodeMap.put(":sparkles:", "✨");
        encodeMap.put("✨", ":sparkles:");

        decodeMap.put(":outbox_tray:", "\ud83d\udce4");
        encodeMap.put("\ud83d\udce4", ":outbox_tray:");

        decodeMap.put(":dollar:", "\ud83d\udcb5");
        encodeMap.put("\ud83d\udcb5", ":dollar:");

        decodeMap.put(":love_letter:", "\ud83d\udc8c");
        encodeMap.put("\ud83d\udc8c", ":love_letter:");

        // :memo: further down shares this pair and replaces this encodeMap value. :pencil2: is
        // unrelated, with its own single-character value.
        decodeMap.put(":pencil:", "\ud83d\udcdd");
        encodeMap.put("\ud83d\udcdd", ":pencil:");

        decodeMap.put(":virgo:", "♍");
        encodeMap.put("♍", ":virgo:");

        decodeMap.put(":bell:", "\ud83d\udd14");
        encodeMap.put("\ud83d\udd14", ":bell:");

        decodeMap.put(":lollipop:", "\ud83c\udf6d");
        encodeMap.put("\ud83c\udf6d", ":lollipop:");

        decodeMap.put(":tomato:", "\ud83c\udf45");
        encodeMap.put("\ud83c\udf45", ":tomato:");

        decodeMap.put(":flags:", "\ud83c\udf8f");
        encodeMap.put("\ud83c\udf8f", ":flags:");

        decodeMap.put(":boot:", "\ud83d\udc62");
        encodeMap.put("\ud83d\udc62", ":boot:");

        decodeMap.put(":sleeping:", "\ud83d\ude34");
        encodeMap.put("\ud83d\ude34", ":sleeping:");

        // :satisfied: below shares this pair; its later put wins, so encode writes ":satisfied:"
        // for an emoji that was typed as ":laughing:".
        decodeMap.put(":laughing:", "\ud83d\ude06");
        encodeMap.put("\ud83d\ude06", ":laughing:");

        decodeMap.put(":mega:", "\ud83d\udce3");
        encodeMap.put("\ud83d\udce3", ":mega:");

        // One-letter key with a single BMP character as its value. Both directions reach ordinary
        // text: decode turns any ":m:" between two colons into the character, and encode turns
        // every occurrence of the character back into ":m:".
        decodeMap.put(":m:", "Ⓜ");
        encodeMap.put("Ⓜ", ":m:");

        decodeMap.put(":moyai:", "\ud83d\uddff");
        encodeMap.put("\ud83d\uddff", ":moyai:");

        decodeMap.put(":pig_nose:", "\ud83d\udc3d");
        encodeMap.put("\ud83d\udc3d", ":pig_nose:");

        decodeMap.put(":office:", "\ud83c\udfe2");
        encodeMap.put("\ud83c\udfe2", ":office:");

        decodeMap.put(":smiling_imp:", "\ud83d\ude08");
        encodeMap.put("\ud83d\ude08", ":smiling_imp:");

        decodeMap.put(":blue_heart:", "\ud83d\udc99");
        encodeMap.put("\ud83d\udc99", ":blue_heart:");

        decodeMap.put(":japan:", "\ud83d\uddfe");
        encodeMap.put("\ud83d\uddfe", ":japan:");

        decodeMap.put(":man_with_turban:", "\ud83d\udc73");
        encodeMap.put("\ud83d\udc73", ":man_with_turban:");

        decodeMap.put(":ng:", "\ud83c\udd96");
        encodeMap.put("\ud83c\udd96", ":ng:");

        // Later put for the :laughing: pair; encodeMap ends with ":satisfied:".
        decodeMap.put(":satisfied:", "\ud83d\ude06");
        encodeMap.put("\ud83d\ude06", ":satisfied:");

        decodeMap.put(":headphones:", "\ud83c\udfa7");
        encodeMap.put("\ud83c\udfa7", ":headphones:");

        decodeMap.put(":point_up:", "☝");
        encodeMap.put("☝", ":point_up:");

        decodeMap.put(":clock630:", "\ud83d\udd61");
        encodeMap.put("\ud83d\udd61", ":clock630:");

        decodeMap.put(":tophat:", "\ud83c\udfa9");
        encodeMap.put("\ud83c\udfa9", ":tophat:");

        decodeMap.put(":horse:", "\ud83d\udc34");
        encodeMap.put("\ud83d\udc34", ":horse:");

        decodeMap.put(":atm:", "\ud83c\udfe7");
        encodeMap.put("\ud83c\udfe7", ":atm:");

        decodeMap.put(":rabbit:", "\ud83d\udc30");
        encodeMap.put("\ud83d\udc30", ":rabbit:");

        decodeMap.put(":blue_book:", "\ud83d\udcd8");
        encodeMap.put("\ud83d\udcd8", ":blue_book:");

        decodeMap.put(":mag_right:", "\ud83d\udd0e");
        encodeMap.put("\ud83d\udd0e", ":mag_right:");

        decodeMap.put(":mountain_railway:", "\ud83d\ude9e");
        encodeMap.put("\ud83d\ude9e", ":mountain_railway:");

        decodeMap.put(":melon:", "\ud83c\udf48");
        encodeMap.put("\ud83c\udf48", ":melon:");

        decodeMap.put(":repeat_one:", "\ud83d\udd02");
        encodeMap.put("\ud83d\udd02", ":repeat_one:");

        decodeMap.put(":u5408:", "\ud83c\ude34");
        encodeMap.put("\ud83c\ude34", ":u5408:");

        decodeMap.put(":arrow_up:", "⬆");
        encodeMap.put("⬆", ":arrow_up:");

        decodeMap.put(":oncoming_police_car:", "\ud83d\ude94");
        encodeMap.put("\ud83d\ude94", ":oncoming_police_car:");

        decodeMap.put(":mortar_board:", "\ud83c\udf93");
        encodeMap.put("\ud83c\udf93", ":mortar_board:");

        // The value is a single BMP character; encode replaces only that one character, and any
        // character that follows it in the message stays where it is.
        decodeMap.put(":relaxed:", "☺");
        encodeMap.put("☺", ":relaxed:");

        decodeMap.put(":purse:", "\ud83d\udc5b");
        encodeMap.put("\ud83d\udc5b", ":purse:");

        decodeMap.put(":rooster:", "\ud83d\udc13");
        encodeMap.put("\ud83d\udc13", ":rooster:");

        decodeMap.put(":kissing_heart:", "\ud83d\ude18");
        encodeMap.put("\ud83d\ude18", ":kissing_heart:");

        decodeMap.put(":no_pedestrians:", "\ud83d\udeb7");
        encodeMap.put("\ud83d\udeb7", ":no_pedestrians:");

        decodeMap.put(":saxophone:", "\ud83c\udfb7");
        encodeMap.put("\ud83c\udfb7", ":saxophone:");

        decodeMap.put(":tv:", "\ud83d\udcfa");
        encodeMap.put("\ud83d\udcfa", ":tv:");

        decodeMap.put(":sparkler:", "\ud83c\udf87");
        encodeMap.put("\ud83c\udf87", ":sparkler:");

        // One-letter key. :o2: is a separate key, so ":o2:" decodes to its own pair and never to
        // :o: plus "2:".
        decodeMap.put(":o:", "⭕");
        encodeMap.put("⭕", ":o:");

        decodeMap.put(":fries:", "\ud83c\udf5f");
        encodeMap.put("\ud83c\udf5f", ":fries:");

        decodeMap.put(":warning:", "⚠");
        encodeMap.put("⚠", ":warning:");

        decodeMap.put(":no_mobile_phones:", "\ud83d\udcf5");
        encodeMap.put("\ud83d\udcf5", ":no_mobile_phones:");

        // Later put for the :pencil: pair; encode writes ":memo:".
        decodeMap.put(":memo:", "\ud83d\udcdd");
        encodeMap.put("\ud83d\udcdd", ":memo:");

        decodeMap.put(":earth_africa:", "\ud83c\udf0d");
        encodeMap.put("\ud83c\udf0d", ":earth_africa:");

        decodeMap.put(":egg:", "\ud83c\udf73");
        encodeMap.put("\ud83c\udf73", ":egg:");

        decodeMap.put(":leo:", "♌");
        encodeMap.put("♌", ":leo:");

        decodeMap.put(":monkey_face:", "\ud83d\udc35");
        encodeMap.put("\ud83d\udc35", ":monkey_face:");

        decodeMap.put(":bear:", "\ud83d\udc3b");
        encodeMap.put("\ud83d\udc3b", ":bear:");

        // Later put for the :shirt: pair; encode writes ":tshirt:".
        decodeMap.put(":tshirt:", "\ud83d\udc55");
        encodeMap.put("\ud83d\udc55", ":tshirt:");

        decodeMap.put(":dango:", "\ud83c\udf61");
        encodeMap.put("\ud83c\udf61", ":dango:");

        decodeMap.put(":microscope:", "\ud83d\udd2c");
        encodeMap.put("\ud83d\udd2c", ":microscope:");

        decodeMap.put(":barber:", "\ud83d\udc88");
        encodeMap.put("\ud83d\udc88", ":barber:");

        decodeMap.put(":bridge_at_night:", "\ud83c\udf09");
        encodeMap.put("\ud83c\udf09", ":bridge_at_night:");

        decodeMap.put(":wine_glass:", "\ud83c\udf77");
        encodeMap.put("\ud83c\udf77", ":wine_glass:");

        decodeMap.put(":oncoming_taxi:", "\ud83d\ude96");
        encodeMap.put("\ud83d\ude96", ":oncoming_taxi:");

        // Later put for the :bee: pair; encode writes ":honeybee:".
        decodeMap.put(":honeybee:", "\ud83d\udc1d");
        encodeMap.put("\ud83d\udc1d", ":honeybee:");

        decodeMap.put(":leopard:", "\ud83d\udc06");
        encodeMap.put("\ud83d\udc06", ":leopard:");

        decodeMap.put(":beginner:", "\ud83d\udd30");
        encodeMap.put("\ud83d\udd30", ":beginner:");

        decodeMap.put(":tiger2:", "\ud83d\udc05");
        encodeMap.put("\ud83d\udc05", ":tiger2:");

        decodeMap.put(":hibiscus:", "\ud83c\udf3a");
        encodeMap.put("\ud83c\udf3a", ":hibiscus:");

        decodeMap.put(":hear_no_evil:", "\ud83d\ude49");
        encodeMap.put("\ud83d\ude49", ":hear_no_evil:");

        decodeMap.put(":octopus:", "\ud83d\udc19");
        encodeMap.put("\ud83d\udc19", ":octopus:");

        decodeMap.put(":telescope:", "\ud83d\udd2d");
        encodeMap.put("\ud83d\udd2d", ":telescope:");

        decodeMap.put(":european_post_office:", "\ud83c\udfe4");
        encodeMap.put("\ud83c\udfe4", ":european_post_office:");

        decodeMap.put(":school_satchel:", "\ud83c\udf92");
        encodeMap.put("\ud83c\udf92", ":school_satchel:");

        decodeMap.put(":seat:", "\ud83d\udcba");
        encodeMap.put("\ud83d\udcba", ":seat:");

        decodeMap.put(":wink:", "\ud83d\ude09");
        encodeMap.put("\ud83d\ude09", ":wink:");

        decodeMap.put(":bouquet:", "\ud83d\udc90");
        encodeMap.put("\ud83d\udc90", ":bouquet:");

        decodeMap.put(":heavy_minus_sign:", "➖");
        encodeMap.put("➖", ":heavy_minus_sign:");

        decodeMap.put(":shower:", "\ud83d\udebf");
        encodeMap.put("\ud83d\udebf", ":shower:");

        decodeMap.put(":bus:", "\ud83d\ude8c");
        encodeMap.put("\ud83d\ude8c", ":bus:");

        decodeMap.put(":grey_exclamation:", "❕");
        encodeMap.put("❕", ":grey_exclamation:");

        decodeMap.put(":skull:", "\ud83d\udc80");
        encodeMap.put("\ud83d\udc80", ":skull:");

        decodeMap.put(":arrows_clockwise:", "\ud83d\udd03");
        encodeMap.put("\ud83d\udd03", ":arrows_clockwise:");

        decodeMap.put(":money_with_wings:", "\ud83d\udcb8");
        encodeMap.put("\ud83d\udcb8", ":money_with_wings:");

        decodeMap.put(":yen:", "\ud83d\udcb4");
        encodeMap.put("\ud83d\udcb4", ":yen:");

        decodeMap.put(":construction_worker:", "\ud83d\udc77");
        encodeMap.put("\ud83d\udc77", ":construction_worker:");

        decodeMap.put(":u55b6:", "\ud83c\ude3a");
        encodeMap.put("\ud83c\ude3a", ":u55b6:");

        decodeMap.put(":heart_decoration:", "\ud83d\udc9f");
        encodeMap.put("\ud83d\udc9f", ":heart_decoration:");

        decodeMap.put(":kissing:", "\ud83d\ude17");
        encodeMap.put("\ud83d\ude17", ":kissing:");

        decodeMap.put(":musical_note:", "\ud83c\udfb5");
        encodeMap.put("\ud83c\udfb5", ":musical_note:");

        decodeMap.put(":dizzy_face:", "\ud83d\ude35");
        encodeMap.put("\ud83d\ude35", ":dizzy_face:");

        decodeMap.put(":innocent:", "\ud83d\ude07");
        encodeMap.put("\ud83d\ude07", ":innocent:");

        decodeMap.put(":credit_card:", "\ud83d\udcb3");
        encodeMap.put("\ud83d\udcb3", ":credit_card:");

        decodeMap.put(":eight_spoked_asterisk:", "✳");
        encodeMap.put("✳", ":eight_spoked_asterisk:");

        decodeMap.put(":rewind:", "⏪");
        encodeMap.put("⏪", ":rewind:");

        decodeMap.put(":tram:", "\ud83d\ude8a");
        encodeMap.put("\ud83d\ude8a", ":tram:");

        decodeMap.put(":rabbit2:", "\ud83d\udc07");
        encodeMap.put("\ud83d\udc07", ":rabbit2:");

        decodeMap.put(":dancers:", "\ud83d\udc6f");
        encodeMap.put("\ud83d\udc6f", ":dancers:");

        // Later put for the :mans_shoe: pair; encode writes ":shoe:".
        decodeMap.put(":shoe:", "\ud83d\udc5e");
        encodeMap.put("\ud83d\udc5e", ":shoe:");

        decodeMap.put(":stuck_out_tongue:", "\ud83d\ude1b");
        encodeMap.put("\ud83d\ude1b", ":stuck_out_tongue:");

        decodeMap.put(":postal_horn:", "\ud83d\udcef");
        encodeMap.put("\ud83d\udcef", ":postal_horn:");

        decodeMap.put(":clapper:", "\ud83c\udfac");
        encodeMap.put("\ud83c\udfac", ":clapper:");

        decodeMap.put(":top:", "\ud83d\udd1d");
        encodeMap.put("\ud83d\udd1d", ":top:");

        decodeMap.put(":part_alternation_mark:", "〽");
        encodeMap.put("〽", ":part_alternation_mark:");

        // Later put for the :book: pair; encode writes ":open_book:".
        decodeMap.put(":open_book:", "\ud83d\udcd6");
        encodeMap.put("\ud83d\udcd6", ":open_book:");

        decodeMap.put(":soon:", "\ud83d\udd1c");
        encodeMap.put("\ud83d\udd1c", ":soon:");

        decodeMap.put(":high_heel:", "\ud83d\udc60");
        encodeMap.put("\ud83d\udc60", ":high_heel:");

        decodeMap.put(":hatching_chick:", "\ud83d\udc23");
        encodeMap.put("\ud83d\udc23", ":hatching_chick:");

        decodeMap.put(":nose:", "\ud83d\udc43");
        encodeMap.put("\ud83d\udc43", ":nose:");

        decodeMap.put(":no_entry:", "⛔");
        encodeMap.put("⛔", ":no_entry:");

        decodeMap.put(":rice:", "\ud83c\udf5a");
        encodeMap.put("\ud83c\udf5a", ":rice:");

        decodeMap.put(":paperclip:", "\ud83d\udcce");
        // Final pair. An entry added after this one wins in encodeMap over any earlier entry with
        // the same emoji, so where a new pair is placed decides what encode emits for a shared
        // emoji.
        encodeMap.put("\ud83d\udcce", ":paperclip:");
    }

    /**
     * Private so no instance can be created; the class holds no instance state and every method is
     * static.
     */
    private EmojiconUtils() {
    }

    // Replaces every known :shortcode: in the message with its emoji.
    public static String decode(String message) {
        // A match is a colon, one or more non-colon characters, then a colon. When a candidate is
        // not a key, the search resumes at its closing colon, so that colon can still open the
        // next candidate. In "at 10:30 say :smile:" the first match is ":30 say :", which is not
        // a key, and the next search starts at the colon before "smile", so :smile: is decoded.
        // A bare "::" never matches. The
        // backslashes before the colons change nothing, because a colon has no special meaning in
        // a Java regex.
        String regex = "(\\:[^\\:]+\\:)";
        // The pattern is compiled anew on every call; nothing is kept between calls.
        Pattern pattern = Pattern.compile(regex);
        // The matcher reads the message as it was passed in. The replacements below assign new
        // strings to message, but the matcher keeps scanning the original text, so start and every
        // match index refer to original positions and inserted emoji are never re-scanned.
        Matcher matcher = pattern.matcher(message);
        // Search position in the original text. It only moves forward: every match is at least
        // three characters long, so even after the step back in the else branch, start ends at
        // least two past where the previous search began, and the loop terminates.
        int start = 0;
        // find(start) resets the matcher and searches from the given index rather than continuing
        // after the last match, which is what lets the else branch step back one character. With
        // an empty message, or one with fewer than two colons, the loop body never runs.
        while (matcher.find(start)) {
            // The whole match with both colons, e.g. ":pizza:", which is the same form as the
            // decodeMap keys.
            String group = matcher.group();
            // Moving past a decoded shortcode consumes its closing colon. In ":smile::wink:" the
            // next search starts right after the first closing colon and finds ":wink:"; in
            // ":smile:wink:" it starts at "wink:", which has no opening colon, so "wink:" stays as
            // text.
            start = matcher.end();
            // HashMap.get returns null for an unknown key, and every value put into decodeMap is a
            // non-null literal, so a non-null result means the candidate is a known shortcode.
            if (decodeMap.get(group) != null) {
                // String.replace changes every occurrence in the working copy, not only this one,
                // so "hi :wave: and :wave:" is fully decoded at the first match; when the matcher
                // reaches the second :wave: in the original text, the replace finds nothing left
                // and the content stays the same.
                message = message.replace(group, decodeMap.get(group));
            } else {
                // Not a shortcode: step back so the closing colon can open the next candidate. For
                // ":foo:smile:" the first match ":foo:" ends at index 5; start becomes 4, the
                // colon before "smile", and the next search finds ":smile:".
                start--;
            }
        }
        // Candidates that are not keys, such as ":unknown:", stay as typed; with no known
        // shortcode at all, the content comes back unchanged.
        return message;
    }

    /**
     * Replaces each emoji that is a key of encodeMap with its shortcode, e.g. the pizza emoji
     * becomes ":pizza:". An emoji with several shortcodes comes out as the one whose put ran last
     * in the static block, so encode(decode(":hand:")) gives ":raised_hand:".
     */
    public static String encode(String message) {
        // Walks every entry and makes one full pass over the message per entry, so the work grows
        // with the map size even for short text. HashMap iteration order is unspecified, but it
        // does not change the result: each inserted value is ASCII while every key is non-ASCII,
        // so a replacement never creates text that another key could match.
        for (Map.Entry<String, String> entry : encodeMap.entrySet()) {
            // replace is literal, not regex, so emoji need no escaping, and one call replaces
            // every occurrence of the key. When the key is absent, message keeps the same content.
            message = message.replace(entry.getKey(), entry.getValue());
        }
        // Text with no known emoji comes back with the same content; unknown emoji and ordinary
        // characters pass through as they were.
        return message;
    }

    // Counts code points, so a surrogate pair counts as one character.
    public static int getUnicodeCount(CharSequence text) {
        // Number of code points seen so far; an empty sequence gives 0.
        int count = 0;
        // Position in UTF-16 units, advanced by 1 or 2 per code point.
        int index = 0;
        // Runs until all UTF-16 units are consumed; for "a" followed by a two-unit emoji, length
        // is 3 and the loop runs twice.
        while (index < text.length()) {
            // codePointAt joins a high surrogate and a following low surrogate into one code
            // point, for which charCount returns 2, so both units are skipped. An unpaired
            // surrogate comes back as itself, charCount returns 1, and it counts as one character.
            // Trace for "a" plus a pair: index 0 to 1 with count 1, then index 1 to 3 with count
            // 2, and the loop ends.
            index += Character.charCount(Character.codePointAt(text, index));
            // One increment per code point, whatever its width in UTF-16 units.
            count++;
        }
        // Equals text.length() minus the number of surrogate pairs; the result of
        // decode(":pizza:") has length 2 and a count of 1.
        return count;
    }
}
