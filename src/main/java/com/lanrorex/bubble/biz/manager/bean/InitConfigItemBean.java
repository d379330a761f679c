/*
 * One dictionary entry held as nine plain fields with getters and setters and no validation;
 * InitConfigBean reads its dictValue through getFirstValue.
 */
package com.lanrorex.bubble.biz.manager.bean;

import java.io.Serializable;

/**
 * <pre>
 *  InitConfigBean 内部属性 的 bean
 * </pre>
 */
public class InitConfigItemBean implements Serializable {

    private String dictLabel;
    private String dictValue;
    private String listClass;
    /**
     * isDefault is held as a string rather than a boolean and is not parsed here.
     */
    private String isDefault;
    private String cssClass;
    /**
     * Int fields default to 0 when absent while string fields stay null, so an unset dictCode,
     * dictSort or status cannot be told apart from a real 0.
     */
    private int dictCode;
    private int dictSort;
    private String dictType;
    private int status;

    public String getCssClass() {
        return cssClass;
    }

    public int getDictCode() {
        return dictCode;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public int getDictSort() {
        return dictSort;
    }

    public String getDictType() {
        return dictType;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getListClass() {
        return listClass;
    }

    public int getStatus() {
        return status;
    }

    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    public void setDictCode(int dictCode) {
        this.dictCode = dictCode;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public void setDictSort(int dictSort) {
        this.dictSort = dictSort;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setListClass(String listClass) {
        this.listClass = listClass;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Lists every field in declaration order and quotes each value, the ints included, so dictCode
     * 7 prints as dictCode = '7' and a null string prints as 'null'. equals and hashCode are not
     * overridden, so two beans with the same fields still compare as different objects.
     */
    @Override public String toString() {
        return "InitConfigItemBean{" + "dictLabel = '" + dictLabel + '\'' + ",dictValue = '" + dictValue + '\'' + ",listClass = '" + listClass + '\'' + ",isDefault = '" + isDefault + '\'' + ",cssClass = '" + cssClass + '\'' + ",dictCode = '" + dictCode + '\'' + ",dictSort = '" + dictSort + '\'' + ",dictType = '" + dictType + '\'' + ",status = '" + status + '\'' + "}";
    }
}
