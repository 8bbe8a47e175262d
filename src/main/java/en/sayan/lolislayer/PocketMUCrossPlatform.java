package en.sayan.lolislayer;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game's launcher: an engine activity whose screen is the game's GL view. getContext(), from
 * the engine, answers the running game activity.
 */
public class PocketMUCrossPlatform extends Cocos2dxActivity {
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The engine builds the game's screen from the view returned here.
        return new LuaGLSurfaceView(this);
    }
}
