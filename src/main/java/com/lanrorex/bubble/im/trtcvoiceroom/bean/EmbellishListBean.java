/*
 * Groups PictureFrameBean items into titled sections: list holds the sections, and each DataBean
 * pairs a section title with its frames.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.bean;

import com.lanrorex.bubble.user.home.bean.PictureFrameBean;

import java.io.Serializable;
import java.util.List;

public class EmbellishListBean implements Serializable {


    public List<DataBean> list;

    public class DataBean  implements Serializable {
        public String title;
        public List<PictureFrameBean> list;
    }
}
