/*
 * Describes piano video lessons and supplies three fixed catalogs of them. Each lesson holds a
 * name, a short description, a tag string, a cover string and two parallel lists: the asset URIs
 * of its videos and raw resource ids, built with the same order and length. getLesson1, getLesson2
 * and getLesson3 build fresh objects on every call and return them in a mutable ArrayList, so a
 * caller may reorder or extend its list without affecting later calls. Serializable lets a lesson
 * be put into an Intent extra or a Bundle.
 */
package com.melrivel.piano.entity;

import com.melrivel.piano.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoLesson implements Serializable {
    private String lessonName;   //课程名称,例如 初级教程
    private String des;          //例如 零基础入门
    /**
     * A path-like string; every lesson built here starts it with the same two leading segments.
     */
    private String tag;
    private String cover;
    /**
     * videos and raws are parallel: index i in one matches index i in the other in every lesson
     * built below. For example, the third lesson of getLesson3 has four of each.
     */
    private List<String> videos;
    private List<Integer> raws;

    /**
     * Five lessons, with 1, 2, 4, 2 and 2 videos. The covers are distinct strings, video_img1 to
     * video_img5.
     */
    public static List<VideoLesson> getLesson3() {
        VideoLesson videoLesson1 = new VideoLesson();
        videoLesson1.setLessonName("布格缪勒简易进阶练习曲");
        videoLesson1.setDes("练习曲");
        videoLesson1.setTag("video/钢琴教学/布格缪勒25首钢琴简易进阶练习曲");
        videoLesson1.setCover("video_img1");
        // Arrays.asList gives a fixed-size list: set works, but add or remove throws
        // UnsupportedOperationException, so a caller that wants to append to videos or raws must
        // copy the list first.
        videoLesson1.setVideos(Arrays.asList(
                "file:///android_asset/简易进阶教学曲/《大鱼海棠》钢琴弹奏教程.mp4"
        ));
        videoLesson1.setRaws(Arrays.asList(R.raw.jy1));

        VideoLesson videoLesson2 = new VideoLesson();
        videoLesson2.setLessonName("钢琴弹奏教学");
        videoLesson2.setDes("弹奏课程");
        videoLesson2.setTag("video/钢琴教学/弹奏教学");
        videoLesson2.setCover("video_img2");
        videoLesson2.setVideos(Arrays.asList(
                "file:///android_asset/钢琴弹奏教学/《River Flows In You》钢琴教学新手教程.mp4",
                "file:///android_asset/钢琴弹奏教学/《卡农》钢琴曲弹奏教程.mp4"
        ));
        videoLesson2.setRaws(Arrays.asList(R.raw.tz1, R.raw.tz2));

        VideoLesson videoLesson3 = new VideoLesson();
        videoLesson3.setLessonName("手指快速跑教程");
        videoLesson3.setDes("手法练习");
        videoLesson3.setTag("video/钢琴教学/手指快速跑教程");
        videoLesson3.setCover("video_img3");
        videoLesson3.setVideos(Arrays.asList(
                "file:///android_asset/手指快速跑教程/【自弹】变调音阶与手指练习.mp4",
                "file:///android_asset/手指快速跑教程/五指是手指练习中的弱指，那怎么才能增强五指能力吗？.mp4",
                "file:///android_asset/手指快速跑教程/克罗地亚狂想曲教学右手进阶版钢琴.mp4",
                "file:///android_asset/手指快速跑教程/钢琴手指练习操-蜜罐里是什么》.mp4"
        ));
        // Four ids, one per video URI in the list above, in the same order.
        videoLesson3.setRaws(Arrays.asList(R.raw.sz1, R.raw.sz2, R.raw.sz3, R.raw.sz4));

        VideoLesson videoLesson4 = new VideoLesson();
        videoLesson4.setLessonName("爵士钢琴教学");
        videoLesson4.setDes("爵士风");
        videoLesson4.setTag("video/钢琴教学/爵士钢琴教学");
        videoLesson4.setCover("video_img4");
        videoLesson4.setVideos(Arrays.asList(
                "file:///android_asset/爵士钢琴教学/【爵士钢琴】.mp4",
                "file:///android_asset/爵士钢琴教学/【钢琴】Jazz爵士钢琴《Misty》.mp4"
        ));
        videoLesson4.setRaws(Arrays.asList(R.raw.js1, R.raw.js2));

        VideoLesson videoLesson5 = new VideoLesson();
        videoLesson5.setLessonName("练习曲演奏");
        videoLesson5.setDes("歌曲弹奏");
        videoLesson5.setTag("video/钢琴教学/薛之谦钢琴教学");
        videoLesson5.setCover("video_img5");
        videoLesson5.setVideos(Arrays.asList(
                "file:///android_asset/练习曲演奏/布格缪勒钢琴进阶练习曲《安慰》.mp4",
                "file:///android_asset/练习曲演奏/钢琴演奏 - 肖邦. 黑键练习曲.mp4"
        ));
        videoLesson5.setRaws(Arrays.asList(R.raw.lxq1, R.raw.lxq2));

        // A new ArrayList rather than a fixed-size list, so the returned catalog itself can grow
        // or shrink.
        ArrayList<VideoLesson> videoLessons = new ArrayList<>();
        videoLessons.add(videoLesson1);
        videoLessons.add(videoLesson2);
        videoLessons.add(videoLesson3);
        videoLessons.add(videoLesson4);
        videoLessons.add(videoLesson5);
        return videoLessons;
    }

    /**
     * Three lessons with two videos each, and covers home_hot_img1 to home_hot_img3.
     */
    public static List<VideoLesson> getLesson2() {
        VideoLesson videoLesson1 = new VideoLesson();
        videoLesson1.setLessonName("乐理知识与视唱");
        videoLesson1.setDes("乐理");
        videoLesson1.setTag("video/钢琴教学/乐理知识与视唱-乐理篇");
        videoLesson1.setCover("home_hot_img1");
        videoLesson1.setVideos(Arrays.asList(
                "file:///android_asset/乐理知识/零基础学习乐理知识--半音和全音.mp4",
                "file:///android_asset/乐理知识/零基础学习乐理知识--音名和唱名.mp4"
        ));
        // Two ids for the two URIs above; keeping the counts equal keeps an index shared between
        // the two lists valid.
        videoLesson1.setRaws(Arrays.asList(
                R.raw.yl1, R.raw.yl2));

        VideoLesson videoLesson2 = new VideoLesson();
        videoLesson2.setLessonName("巴赫十二平均律");
        videoLesson2.setDes("技巧课程");
        videoLesson2.setTag("video/钢琴教学/巴赫十二平均律");
        videoLesson2.setCover("home_hot_img2");
        videoLesson2.setVideos(Arrays.asList(
                "file:///android_asset/巴赫十二定律/沈文裕演奏巴赫平均律第二册 F小调前奏曲 BWV881.mp4",
                "file:///android_asset/巴赫十二定律/钢琴定音法《巴赫十二平均律》.mp4"
        ));
        videoLesson2.setRaws(Arrays.asList(R.raw.bh1, R.raw.bh2));


        VideoLesson videoLesson3 = new VideoLesson();
        videoLesson3.setLessonName("流行钢琴教学");
        videoLesson3.setDes("流行风");
        videoLesson3.setTag("video/钢琴教学/流行钢琴教学");
        videoLesson3.setCover("home_hot_img3");
        videoLesson3.setVideos(Arrays.asList(
                "file:///android_asset/流行钢琴/《大鱼》.mp4",
                "file:///android_asset/流行钢琴/【流行钢琴】《白月光与朱砂痣》.mp4"
        ));
        videoLesson3.setRaws(Arrays.asList(R.raw.lx1, R.raw.lx2));

        ArrayList<VideoLesson> videoLessons = new ArrayList<>();
        videoLessons.add(videoLesson1);
        videoLessons.add(videoLesson2);
        videoLessons.add(videoLesson3);
        return videoLessons;
    }

    /**
     * Four lessons with 2, 4, 1 and 2 videos; every cover is set to an empty string.
     */
    public static List<VideoLesson> getLesson1() {
        VideoLesson elementaryLesson = new VideoLesson();
        elementaryLesson.setLessonName("基础入门教程");
        elementaryLesson.setDes("全套入门教程");
        elementaryLesson.setTag("video/钢琴教学/基础钢琴教学");
        elementaryLesson.setCover("");
        elementaryLesson.setVideos(Arrays.asList(
                "file:///android_asset/零基础入门/弹琴的基本手型.mp4",
                "file:///android_asset/零基础入门/钢琴基础教程.mp4"
        ));
        elementaryLesson.setRaws(Arrays.asList(R.raw.ljc1, R.raw.ljc2));

        VideoLesson advanceLesson = new VideoLesson();
        advanceLesson.setLessonName("钢琴初级教程");
        advanceLesson.setDes("零基础入门");
        advanceLesson.setTag("video/钢琴教学/但昭义钢琴教学实录");
        advanceLesson.setCover("");
        advanceLesson.setVideos(Arrays.asList(
                "file:///android_asset/初级教程/《天空之城》钢琴教学，零基础小白也能轻松学会.mp4",
                "file:///android_asset/初级教程/花海钢琴简谱.mp4",
                "file:///android_asset/初级教程/钢琴教学《溯》C调简版改编.mp4",
                "file:///android_asset/初级教程/钢琴简谱教学《所念皆星河》进阶版.mp4"
                ));
        // Four ids matching the four URIs above, position for position.
        advanceLesson.setRaws(Arrays.asList(
                R.raw.cj1, R.raw.cj2, R.raw.cj3, R.raw.cj4
        ));

        VideoLesson expertLesson = new VideoLesson();
        expertLesson.setLessonName("钢琴中级教程");
        expertLesson.setDes("提高教程");
        expertLesson.setTag("video/钢琴教学/中级钢琴教学课程");
        expertLesson.setCover("");
        expertLesson.setVideos(Arrays.asList(
                "file:///android_asset/中级教程/《love story》完整版钢琴教学.mp4"
        ));
        expertLesson.setRaws(Arrays.asList(R.raw.zj1));

        VideoLesson highLesson = new VideoLesson();
        highLesson.setLessonName("钢琴高级教程");
        highLesson.setDes("进阶教程");
        highLesson.setTag("video/钢琴教学/进阶钢琴教学全集");
        highLesson.setCover("");
        highLesson.setVideos(Arrays.asList(
                "file:///android_asset/高级教程/高级弹唱教程01.mp4",
                "file:///android_asset/高级教程/高级弹唱教程02.mp4"
        ));
        highLesson.setRaws(Arrays.asList(R.raw.gj1, R.raw.gj2));


        // The order of the adds is the order callers receive. Because the data never changes, an
        // index into this list picks the same lesson on every call.
        ArrayList<VideoLesson> videoLessons = new ArrayList<>();
        videoLessons.add(elementaryLesson);
        videoLessons.add(advanceLesson);
        videoLessons.add(expertLesson);
        videoLessons.add(highLesson);
        return videoLessons;
    }

    /**
     * Empty for lessons from getLesson1, and a non-empty string for the other two catalogs.
     */
    public String getCover() {
        return cover;
    }

    public String getDes() {
        return des;
    }

    public String getLessonName() {
        return lessonName;
    }

    /**
     * Returns the stored list itself, so for the catalogs above it is the fixed-size list from
     * Arrays.asList.
     */
    public List<Integer> getRaws() {
        return raws;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Like getRaws, returns the stored list as is, without a copy.
     */
    public List<String> getVideos() {
        return videos;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    /**
     * Stores the given list reference, so later changes the caller makes to that list show through
     * getRaws.
     */
    public void setRaws(List<Integer> raws) {
        this.raws = raws;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Stored as given. Keeping its length equal to raws is up to the caller, as the catalogs above
     * do.
     */
    public void setVideos(List<String> videos) {
        this.videos = videos;
    }
}
