package cn.belvinex.kids.util;

/**
 * The game's frame-rate counter. Studygame only creates it; nothing updates or draws it, so it holds
 * no state and no GL resources.
 */
public class FrameRate {
}
