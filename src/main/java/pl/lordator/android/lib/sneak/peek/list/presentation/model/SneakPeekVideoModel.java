/*
 * Adds a player position, a full screen state and a current play time to the logo base model for
 * video items. Only the player position joins the superclass checks in equals and hashCode, so
 * changing the play time or the full screen state leaves an item's equality and hash unchanged.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.model;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekLogoModel;

public class SneakPeekVideoModel extends BaseSneakPeekLogoModel {

    private int playerPosition;
    /**
     * Both defaults match what Java assigns to these types anyway.
     */
    private boolean fullScreen = false;
    private int currentPlayTime = 0;

    public int getCurrentPlayTime() {
        return currentPlayTime;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setCurrentPlayTime(int currentPlayTime) {
        this.currentPlayTime = currentPlayTime;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setPlayerPosition(int playerPosition) {
        this.playerPosition = playerPosition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SneakPeekVideoModel)) return false;
        if (!super.equals(o)) return false;

        SneakPeekVideoModel that = (SneakPeekVideoModel) o;

        // Reads through the getter, which a subclass can override, rather than through the field.
        return getPlayerPosition() == that.getPlayerPosition();

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + getPlayerPosition();
        return result;
    }
}
