/*
 * Loads a Texture2 in two steps that share the data field. loadAsync reads and prepares the image
 * data with the requested format and mipmaps. loadSync wraps that data in a Texture2, then applies
 * the parameter's filters and wrap.
 */
package cn.belvinex.kids.study;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.utils.Array;

/**
 * Loads a Texture2 the way libGDX's TextureLoader loads a Texture: the image is decoded off the GL
 * thread, the texture is made on it.
 */
public class TextureLoader2 extends AsynchronousAssetLoader<Texture2, TextureLoader2.TextureParameter> {
    private TextureData data;

    public TextureLoader2(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter) {
        Pixmap.Format format = parameter == null ? null : parameter.format;
        boolean genMipMaps = parameter != null && parameter.genMipMaps;
        data = TextureData.Factory.loadFromFile(file, format, genMipMaps);
        // Preparing here does the file decoding in the async step, so loadSync only has to create
        // the texture.
        if (!data.isPrepared()) data.prepare();
    }

    @Override
    public Texture2 loadSync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter) {
        Texture2 texture = new Texture2(data);
        // Cleared so the loader keeps no image data between assets.
        data = null;
        // With no parameter the texture keeps the Linear/Linear filter that Texture2 sets and the
        // default wrap.
        if (parameter != null) {
            texture.setFilter(parameter.minFilter, parameter.magFilter);
            texture.setWrap(parameter.wrapU, parameter.wrapV);
        }
        return texture;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, TextureParameter parameter) {
        // No dependencies: a Texture2 needs only its own image file.
        return null;
    }

    public static class TextureParameter extends AssetLoaderParameters<Texture2> {
        /** Null keeps the image's own format. */
        public Pixmap.Format format = null;
        public boolean genMipMaps = false;
        /**
         * These defaults match what Texture2 sets, so a default parameter changes nothing.
         */
        public Texture.TextureFilter minFilter = Texture.TextureFilter.Linear;
        public Texture.TextureFilter magFilter = Texture.TextureFilter.Linear;
        public Texture.TextureWrap wrapU = Texture.TextureWrap.ClampToEdge;
        public Texture.TextureWrap wrapV = Texture.TextureWrap.ClampToEdge;
    }
}
