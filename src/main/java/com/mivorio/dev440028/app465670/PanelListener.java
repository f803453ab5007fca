package com.mivorio.dev440028.app465670;

/**
 * The type of SlideInPanel's listener field.
 */
public interface PanelListener {
}
