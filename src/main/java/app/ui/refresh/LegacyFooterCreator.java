package app.ui.refresh;

/**
 * 刷新底部创建器
 */
@Deprecated
public interface LegacyFooterCreator extends FooterCreator {
}
