/*
 * Maps a photo's content tags to one category label by majority vote. Each category pairs a
 * comma-separated word string with a label. getCategoryForTag returns the first category, in
 * constructor order, whose string contains the tag word, and mapContentToCategory counts these
 * hits per label and returns the label with the most hits, or null when no tag matches.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging;

import android.text.TextUtils;
import android.util.Pair;

import co.ixletro.joyapp.suggestions.model.ContentTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContentMapper {

    /**
     * The first element is one string matched by substring, so a tag also matches inside longer
     * entries. For example, "ball" hits "soccer ball" here before reaching "tennis ball" under
     * Sports.
     */
    Pair<String, String> funCategory = new Pair<>("swing, carousel, go-kart, soccer ball, teddy, tricycle, ice cream, ice lolly, bicycle-built-for-two, cradle,entertainment center", "Fun");
    Pair<String, String> winterSportsCategory = new Pair<>("ski, puck, bobsled, ski mask, snowmobile", "Winter sports");
    Pair<String, String> sportsCategory = new Pair<>("sweatshirt, tennis ball, trimaran, unicycle, volleyball, scuba diver,bathing cap,football helmet", "Sports");
    Pair<String, String> visitCategory = new Pair<>("pedestal, obelisk, parking, fountain, castle, planetarium, prison, shield, space shuttle, steam locomotive, submarine, throne, totem pole, cliff, coral reef, geyser, lakeside, promontory, sandbar, seashore, valley, volcano,tench, goldfish, great white shark, tiger shark, hammerhead, electric ray, stingray,bikini,cab,cannon, church, electric locomotive,gondola,guillotine", "Visit");
    Pair<String, String> parkwalkCategory = new Pair<>("park bench", "Park walk");
    Pair<String, String> shoppingCategory = new Pair<>("shoe shop, shopping basket, shopping cart, grocery store, perfume, tobacco shop, toyshop,vending machine, bakery,fur coat", "Shopping");
    Pair<String, String> tripCategory = new Pair<>("canoe, sleeping bag, viaduct, backpack, plane, airliner, airship", "Trip");
    Pair<String, String> musicCategory = new Pair<>("electric guitar, acoustic guitar, drum, drumstick, stage, violin, accordion,cello,grand piano", "Music");
    Pair<String, String> golfCategory = new Pair<>("golf ball, golfcart", "Golfing");
    Pair<String, String> feelinggoodCategory = new Pair<>("restaurant, soup bowl,waffle iron, water jug, whiskey jug, wine bottle, wok, wooden spoon, menu, plate, guacamole, bagel, pretzel, cheeseburger, hotdog, mashed potato, head cabbage, broccoli, cauliflower, zucchini, spaghetti squash, acorn squash, butternut squash, cucumber, artichoke, bell pepper, cardoon, mushroom,carbonara, chocolate sauce, dough, meat loaf, pizza, potpie, burrito, red wine, espresso, cup, eggnog , beer bottle, beer glass, coffee mug, coffeepot, corkscrew, dining table, espresso maker, frying pan", "Feeling good");
    Pair<String, String> beachCategory = new Pair<>("sunscreen", "At the beach");
    Pair<String, String> farmCategory = new Pair<>("cock, hen, barn", "At the farm");


    List<Pair<String, String>> categories;

    /**
     * The order of these adds sets the priority: a word found in several categories maps to the
     * first one added.
     */
    public ContentMapper() {
        categories = new ArrayList<>();
        categories.add(funCategory);
        categories.add(winterSportsCategory);
        categories.add(sportsCategory);
        categories.add(visitCategory);
        categories.add(parkwalkCategory);
        categories.add(shoppingCategory);
        categories.add(tripCategory);
        categories.add(musicCategory);
        categories.add(golfCategory);
        categories.add(feelinggoodCategory);
        categories.add(beachCategory);
        categories.add(farmCategory);
    }

    /**
     * An empty tag list, or a list where no tag matches, returns null. For example, "pizza", "cup"
     * and "ski" count Feeling good 2 and Winter sports 1, giving "Feeling good".
     */
    public String mapContentToCategory(List<ContentTag> tags) {
        String mainCategory = null;
        Map<String, Integer> categoryCount = new HashMap<>();

        for (ContentTag cTag : tags) {
            String cate = getCategoryForTag(cTag.getWord());
            // Tags with no category are skipped and do not add to any count.
            if (!TextUtils.isEmpty(cate)) {
                if (categoryCount.containsKey(cate)) {
                    Integer count = categoryCount.get(cate);
                    categoryCount.put(cate, count + 1);
                } else {
                    categoryCount.put(cate, 1);
                }
            }
        }

        // find the most seen category
        int maxCount = Integer.MIN_VALUE;
        // A later key replaces the current best only on a strictly greater count. On a tie, the
        // winner depends on HashMap iteration order, which is not defined.
        Iterator<String> iter = categoryCount.keySet().iterator();
        while (iter.hasNext()) {
            String cate = iter.next();
            Integer count = categoryCount.get(cate);
            if (count > maxCount) {
                mainCategory = cate;
                maxCount = count;
            }
        }

        return mainCategory;
    }

    /**
     * A null or empty tag returns null. The match uses String.contains, so it is case-sensitive.
     */
    String getCategoryForTag(String tag) {
        if (TextUtils.isEmpty(tag)) return null;

        for (Pair<String, String> cate : categories) {
            if (cate.first.contains(tag))
                return cate.second;
        }
        return null;
    }

}
