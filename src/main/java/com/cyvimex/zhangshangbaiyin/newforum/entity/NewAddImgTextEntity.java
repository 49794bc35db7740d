/*
 * Serializable holder for one text-and-image block of a post: typed text, mentioned users,
 * attached files, a position and a hint. Mentioned user ids are kept both as an int array and as a
 * comma-joined string. setAtUidsArray fills both, while the other setters change only one of them.
 */
package com.cyvimex.zhangshangbaiyin.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewAddImgTextEntity implements Serializable {
    /**
     * A fixed id, so objects serialized earlier still deserialize after the class changes. Writing
     * succeeds only if every field, including the FileEntity elements, is serializable.
     */
    private static final long serialVersionUID = 1889161524672752794L;

    private String inputContent = "";
    private String atContent;// 具体@的某个人 显示 id、
    private String atUids;
    /**
     * Starts as an empty list, but setImagePath replaces it with whatever reference is passed,
     * null included.
     */
    private List<FileEntity> imagePath = new ArrayList<>();
    /**
     * Stays -1 until setPosition is called.
     */
    private int position = -1;
    private String hintName;
    private int[] atUidsInt;


    public String getAtContent() {
        return atContent;
    }

    public String getAtUids() {
        return atUids;
    }

    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    public String getHintName() {
        return hintName;
    }

    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public String getInputContent() {
        return inputContent;
    }

    public int getPosition() {
        return position;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    public void setAtUidsArray(int[] atUidsInt) {
        // Example: [3, 7, 12] gives "3,7,12", and an empty array gives "". The array must not be
        // null, because its length is read. The array reference itself is stored, not copied.
        atUids = "";
        this.atUidsInt = atUidsInt;
        for (int i = 0; i < atUidsInt.length; i++) {
            if (i != atUidsInt.length - 1) {
                atUids = atUids + atUidsInt[i] + ",";
            } else {
                atUids = atUids + atUidsInt[i];
            }
        }
    }

    /**
     * Unlike setAtUidsArray, this leaves atUids unchanged, so the string and the array can
     * disagree.
     */
    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array's contents, or "null" when it is unset.
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }
}
