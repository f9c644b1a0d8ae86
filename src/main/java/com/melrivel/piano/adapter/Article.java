/*
 * Supplies a fixed, hard-coded catalogue of piano-learning articles as plain data objects.
 * getArticles is the only place the fields are filled: it creates fifteen entries in a fixed order
 * and returns a fresh list, and the getters only read those fields back. HomeAdapter reads them to
 * fill its article rows. It loads the image address directly with Glide and shows category and tag
 * as two separate labels.
 */
package com.melrivel.piano.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * There are no setters and no explicit constructor, so code outside this class can only create
 * empty instances with every field null. Populated instances come only from getArticles.
 */
public class Article {
    /**
     * Headline shown in the article row; the Chinese titles below are stored and displayed
     * verbatim.
     */
    private String title;
    /**
     * Address of the full article page, exposed through getUrl; none of the adapter rows display
     * it.
     */
    private String url;
    /**
     * Complete image address that HomeAdapter hands straight to Glide, unlike CircleAdapter's
     * images, which first pass through OssUploader's getUrl.
     */
    private String imageUrl;
    /**
     * Grouping label bound to the row's type text view; every entry built here uses the same
     * value.
     */
    private String category;
    /**
     * Secondary label bound to the row's description text view; like category, it is identical for
     * all fifteen entries.
     */
    private String tag;

    /**
     * Builds a new list on every call. Each Article comes from the default constructor, and its
     * private fields are assigned directly, which is allowed because the code runs inside the
     * class. The result is a mutable ArrayList owned by the caller, so sorting or removing entries
     * affects only that copy, and the next call returns all fifteen again. List order equals
     * insertion order, with article1 first.
     */
    public static List<Article> getArticles() {
        List<Article> articles = new ArrayList<>();
        // Each block makes the same five assignments and then adds the entry. A new entry must set
        // all five fields, or the getters return null for the ones left out.
        Article article1 = new Article();
        article1.title = "想让孩子弹钢琴？这些事情先理清！";
        article1.url = "https://mp.weixin.qq.com/s/K2TparjYfxTEAQH1lGv9Qg";
        article1.imageUrl = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3055180120,2800056341&fm=26&gp=0.jpg";
        article1.tag="知识干货";
        article1.category="钢琴学习";
        articles.add(article1);

        Article article2 = new Article();
        article2.title = "为什么要孩子学钢琴，这是我听过最好的答案！";
        article2.url = "https://mp.weixin.qq.com/s/iKDwAUoTTO_oHvb-diwjpA";
        article2.imageUrl = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1527413745,3680575389&fm=26&gp=0.jpg";
        article2.tag="知识干货";
        article2.category="钢琴学习";
        articles.add(article2);

        Article article3 = new Article();
        article3.title = "学钢琴，“业余老师”和“专业老师”差别有多大？！";
        article3.url = "https://mp.weixin.qq.com/s/HFaoskVCcL1XfdG94y3hMg";
        article3.imageUrl = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3473065025,461901242&fm=26&gp=0.jpg";
        article3.tag="知识干货";
        article3.category="钢琴学习";
        articles.add(article3);


        Article article4 = new Article();
        article4.title = "国外琴友：为什么说“学钢琴”任何时候开始都不算晚";
        article4.url = "https://mp.weixin.qq.com/s/FJvWv2_UylNw2y-FiKfPSQ";
        article4.imageUrl = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1961397792,1309120286&fm=26&gp=0.jpg";
        article4.tag="知识干货";
        article4.category="钢琴学习";
        articles.add(article4);

        Article article5 = new Article();
        article5.title = "中国几千万人在学钢琴，到底为了什么？";
        article5.url = "https://mp.weixin.qq.com/s/RThC_lHb41JUiGRzMTKIhw";
        article5.imageUrl = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3369677980,317856515&fm=26&gp=0.jpg";
        article5.tag="知识干货";
        article5.category="钢琴学习";
        articles.add(article5);

        Article article6 = new Article();
        article6.title = "钢琴“基本练习”：练什么、如何练？";
        article6.url = "https://mp.weixin.qq.com/s/S0sJJHp7tZK0d3VuZ_YiaA";
        article6.imageUrl = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2066124599,1188189548&fm=26&gp=0.jpg";
        article6.tag="知识干货";
        article6.category="钢琴学习";
        articles.add(article6);


        Article article7 = new Article();
        article7.title = "学钢琴必备的素质";
        article7.url = "https://mp.weixin.qq.com/s/kTBlRRO6ttzD66zoV_M85A";
        article7.imageUrl = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2845376348,2598074201&fm=26&gp=0.jpg";
        article7.tag="知识干货";
        article7.category="钢琴学习";
        articles.add(article7);

        Article article8 = new Article();
        article8.title = "钢琴遇上摇滚，黑白键下的浪漫与狂野";
        article8.url = "https://mp.weixin.qq.com/s/0jIGZ3iAziKELdokqabahA";
        article8.imageUrl = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3009190216,1574918141&fm=26&gp=0.jpg";
        article8.tag="知识干货";
        article8.category="钢琴学习";
        articles.add(article8);


        Article article9 = new Article();
        article9.title = "那么多乐器，为什么要选钢琴？";
        article9.url = "https://mp.weixin.qq.com/s/qmLZJohF6VKezCI-SzBSQw";
        article9.imageUrl = "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=22535499,171751639&fm=26&gp=0.jpg";
        article9.tag="知识干货";
        article9.category="钢琴学习";
        articles.add(article9);


        Article article10 = new Article();
        article10.title = "学钢琴急不得，慢工才能出细活！";
        article10.url = "https://mp.weixin.qq.com/s/bBlzpN767M3pw8dgJLuPwg";
        article10.imageUrl = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2971345764,3938502318&fm=26&gp=0.jpg";
        article10.tag="知识干货";
        article10.category="钢琴学习";
        articles.add(article10);

        Article article11 = new Article();
        article11.title = "钢琴弹唱简易钢琴伴奏方法和要领";
        article11.url = "https://mp.weixin.qq.com/s/RaAS41qG9LB7otxfGoiy0w";
        article11.imageUrl = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3648072239,333840020&fm=26&gp=0.jpg";
        article11.tag="知识干货";
        article11.category="钢琴学习";
        articles.add(article11);

        Article article12 = new Article();
        article12.title = "钢琴怎样才能弹出好听的音色？";
        article12.url = "https://mp.weixin.qq.com/s/uotxyyx1f8fy7R7wBXm7SA";
        article12.imageUrl = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2275873639,2690984105&fm=26&gp=0.jpg";
        article12.tag="知识干货";
        article12.category="钢琴学习";
        articles.add(article12);

        Article article13 = new Article();
        article13.title = "除了外观，弹钢琴多年的手有什么不一样？";
        article13.url = "https://mp.weixin.qq.com/s/0bY6wBAVAWxP8GreqxxGIQ";
        article13.imageUrl = "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1788517245,3455391143&fm=26&gp=0.jpg";
        article13.tag="知识干货";
        article13.category="钢琴学习";
        articles.add(article13);

        Article article14 = new Article();
        article14.title = "孩子学钢琴，家长怎么跟进";
        article14.url = "https://mp.weixin.qq.com/s/A3vEluzUf9jkoU3WtoZElA";
        article14.imageUrl = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2565589230,2815499837&fm=26&gp=0.jpg";
        article14.tag="知识干货";
        article14.category="钢琴学习";
        articles.add(article14);

        Article article15 = new Article();
        article15.title = "钢琴基础指法训练方法";
        article15.url = "https://mp.weixin.qq.com/s/iP89LVoYJhDBuBug7IHduA";
        article15.imageUrl = "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1314494076,4041088156&fm=26&gp=0.jpg";
        article15.tag="知识干货";
        article15.category="钢琴学习";
        articles.add(article15);

        // Always fifteen entries, all with the same tag and category.
        return articles;
    }

    /**
     * Getters return the stored field unchanged, which is null for any instance not built by
     * getArticles.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The page address is the one field HomeAdapter does not bind, so only callers of this getter
     * can reach it.
     */
    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }
}
