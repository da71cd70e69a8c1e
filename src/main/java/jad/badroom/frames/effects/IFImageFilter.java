package jad.badroom.frames.effects;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * What the sixteen looks share: GPUImage's own vertex shader, and a fragment shader that reads the
 * photo's colour, passes it through the look's own body of look(c, uv), clamps it and keeps the
 * alpha. The body may use luma, saturate and vignette.
 */
public class IFImageFilter extends GPUImageFilter {

    public IFImageFilter(String look) {
        super(NO_FILTER_VERTEX_SHADER, "precision mediump float;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "float luma(vec3 c) { return dot(c, vec3(0.299, 0.587, 0.114)); }\n"
                + "vec3 saturate(vec3 c, float s) { return mix(vec3(luma(c)), c, s); }\n"
                + "float vignette(vec2 uv, float s) {\n"
                + "  return 1.0 - s * smoothstep(0.3, 0.75, distance(uv, vec2(0.5)));\n"
                + "}\n"
                + "vec3 look(vec3 c, vec2 uv) {\n" + look + "\n}\n"
                + "void main() {\n"
                + "  vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "  gl_FragColor = vec4(clamp(look(color.rgb, textureCoordinate), 0.0, 1.0), color.a);\n"
                + "}\n");
    }
}
