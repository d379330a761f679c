/*
 * Mutable pair of a menu label and its icon, where the icon is a drawable resource id that lint
 * checks through the @DrawableRes marks on the field, constructor and setter.
 */
package com.lanrorex.bubble.biz.main.my.bean;

import androidx.annotation.DrawableRes;

public class MyMenuBean {
  private String menuName;
  @DrawableRes private int menuIcon;

  public MyMenuBean(String menuName, @DrawableRes int menuIcon) {
    this.menuName = menuName;
    this.menuIcon = menuIcon;
  }

  public int getMenuIcon() {
    return menuIcon;
  }

  public String getMenuName() {
    return menuName;
  }

  public void setMenuIcon(@DrawableRes int menuIcon) {
    this.menuIcon = menuIcon;
  }

  public void setMenuName(String menuName) {
    this.menuName = menuName;
  }
}
