// Stand-in for skin-support (skin.support.widget), not served by the registry: a view that
// re-reads its resources when the skin changes.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
