package app.ui.refresh;

/**
 * 刷新头部创建器
 */
@Deprecated
public interface LegacyHeaderCreator extends HeaderCreator {
}
