package com.elnodor.thai.ksix.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A news item of the "更多资讯" list: a title and a picture bundled in the app's assets.
 */
public class ArticleModel implements Serializable {
    public String img, title;

    public ArticleModel(String img, String title) {
        this.img = img;
        this.title = title;
    }

    public static List<ArticleModel> getData1() {
        String[] titles = {"春季新剧片单出炉", "经典老片修复重映", "年度口碑电影盘点", "纪录片里的四季",
                "动画电影的幕后故事", "配乐如何打动观众", "拍摄地的城市漫步", "新人导演的第一部长片"};
        List<ArticleModel> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            list.add(new ArticleModel(CardModel.ASSET + "p" + (i + 1) + ".png", titles[i]));
        }
        return list;
    }
}
