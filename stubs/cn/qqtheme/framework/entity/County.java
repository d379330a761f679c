// Stand-in for AndroidPicker (cn.qqtheme.framework.entity), not served by the registry: a county.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
