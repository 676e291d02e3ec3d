/*
 * Loads an atlas in two steps that share the data field. getDependencies parses the atlas file and
 * asks the manager for each page image as a Texture2, with that page's format, mipmaps and
 * filters. load runs after those textures are loaded, hands them to the pages and builds the
 * TextureAtlas2.
 */
package cn.belvinex.kids.study;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.utils.Array;

/**
 * Loads a TextureAtlas2 whose page images are loaded as Texture2 dependencies, so TextureLoader2
 * must be set on the same manager.
 */
public class TextureAtlasLoader2 extends SynchronousAssetLoader<TextureAtlas2, TextureAtlasLoader2.TextureAtlasParameter> {
    private TextureAtlasData data;

    public TextureAtlasLoader2(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public TextureAtlas2 load(AssetManager manager, String fileName, FileHandle file, TextureAtlasParameter parameter) {
        for (TextureAtlasData.Page page : data.getPages()) {
            // The manager keys assets by paths with forward slashes, so backslashes become slashes
            // before the lookup.
            page.texture = manager.get(page.textureFile.path().replaceAll("\\\\", "/"), Texture2.class);
        }
        TextureAtlas2 atlas = new TextureAtlas2(data);
        // Cleared so the parsed atlas is not kept after loading; the next getDependencies call
        // fills it again.
        data = null;
        return atlas;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle atlasFile, TextureAtlasParameter parameter) {
        // Parsed here because the dependencies come from the page list; load relies on this field,
        // so load must follow this call for the same file.
        data = new TextureAtlasData(atlasFile, atlasFile.parent(), parameter != null && parameter.flip);
        Array<AssetDescriptor> dependencies = new Array<AssetDescriptor>();
        for (TextureAtlasData.Page page : data.getPages()) {
            TextureLoader2.TextureParameter params = new TextureLoader2.TextureParameter();
            params.format = page.format;
            params.genMipMaps = page.useMipMaps;
            params.minFilter = page.minFilter;
            params.magFilter = page.magFilter;
            dependencies.add(new AssetDescriptor<Texture2>(page.textureFile, Texture2.class, params));
        }
        return dependencies;
    }

    public static class TextureAtlasParameter extends AssetLoaderParameters<TextureAtlas2> {
        /** Whether to flip the atlas vertically. */
        public boolean flip = false;
    }
}
