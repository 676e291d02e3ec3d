package cn.belvinex.kids.study;

/**
 * Calls from the menu to the platform; none are made yet.
 */
public interface StartMenuEvent {
}
