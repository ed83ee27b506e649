/*
 * Lays out a rich editor as a vertical stack of DataTextView text boxes and DataImageView images,
 * and converts that stack to and from EditData lists and HTML. lastFocusEdit, updated by a focus
 * listener and by the insert and merge paths, marks where insertImage and insertText act.
 * Backspace at the start of a box removes the image above it or joins the box with the text box
 * above. Removing an image records its index, and after the layout animation finishes,
 * mergeEditText joins the text boxes that became adjacent. Adds and removes that should not
 * animate switch the transition off and back on around the change.
 */
package com.dorvelia.android.animricheditor;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本编辑框
 */
public class RichEditText extends LinearLayout {

    /**
     * 最后聚焦的EditText
     */
    DataTextView lastFocusEdit;
    /**
     * 定义的动画对象
     */
    private LayoutTransition transitioner;
    /**
     * 键盘按键事件监听
     */
    private OnKeyListener keyListener;
    /**
     * 按钮点击事件监听
     */
    private OnClickListener btnListener;
    /**
     * 焦点监听
     */
    private OnFocusChangeListener focusListener;

    public RichEditText(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /*当前可用的index的view tag*/
    private int viewTagIndex = 1;

    /*用于标记正在消失的图片的view的index*/
    private int disappearingImageIndex = 0;

    /**
     * 初始化整个编辑器背景，各个组件
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setOrientation(LinearLayout.VERTICAL);

        // 1. 初始化布局动画
        transitioner = new LayoutTransition();
        setLayoutTransition(transitioner);
        transitioner.addTransitionListener(new LayoutTransition.TransitionListener() {


            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

                //这个判断表示编辑器的动画全部结束了，然后就使上面分离的文本内容合并
                if (!transition.isRunning() && transitionType == LayoutTransition.CHANGE_DISAPPEARING) {
                    // CHANGE_DISAPPEARING ends for the siblings that shift after an image is
                    // removed. The isRunning check means the merge runs only when no part of the
                    // animation is still going, and it uses the index saved by
                    // onDeleteDataImageView.
                    mergeEditText();
                }
            }
        });
        transitioner.setDuration(200L);

        // 2. 初始化键盘退格键用于删除两个EditText中间图片，以及两个EditText合并
        keyListener = new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of DEL is handled. Returning false lets the text box still
                // process the key, so a backspace inside the text deletes a character as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    onBackspacePress((DataTextView) v);
                }
                return false;
            }
        };

        // 3. 初始化图片上面的叉叉监听，点击叉叉可以删除该图片
        btnListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button's tag is set to its DataImageView in createDataImageView, which
                // is how a click on the button leads back to the image.
                onDeleteDataImageView((DataImageView) v.getTag());
            }
        };

        // 4. 焦点监听，记录最后获得焦点的EditText
        focusListener = new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = (DataTextView) v;
                }
            }
        };

        // 5. 初始化EditText控件，这里当成第一个EditText，即输入的第一段文本内容

        DataTextView firstEdit = createDataTextView();
        addView(firstEdit);
        lastFocusEdit = firstEdit;
    }

    public DataTextView getLastDataTextView() {
        DataTextView editText = null;
        // Scans from the last child upward and stops at the first text box found. Returns null
        // when the editor holds no text box.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (view instanceof DataTextView) {
                editText = (DataTextView) view;
                break;
            }
        }
        return editText;
    }

    /**
     * 最后聚焦的EditText获取焦点
     */
    public void requestFocusLastEdit() {
        lastFocusEdit.requestFocus();
    }

    /**
     * 退格键按下删除操作
     */
    final void onBackspacePress(DataTextView editText) {
        if (editText.getSelectionStart() == 0) {
            // 如果EditText编辑框的内容是从头开始的,如果删除就要移除本EditText，和 上面的一个图片和一个EditText合并
            int editIndex = indexOfChild(editText);
            // For the first child, editIndex - 1 is -1 and getChildAt returns null, so a backspace
            // in the top box does nothing extra.
            View preView = getChildAt(editIndex - 1); // 找到EditText的上一个view
            if (null != preView) {
                if (preView instanceof DataImageView) {
                    // 如果是图片，就移除图片
                    onDeleteDataImageView((DataImageView) preView);
                } else if (preView instanceof DataTextView) {
                    // 如果是EditText,则合并EditText
                    String text = editText.getText().toString();
                    DataTextView preEdit = (DataTextView) preView;
                    String preText = preEdit.getText().toString();

                    // 关闭Transition，合并后重新打开
                    setLayoutTransition(null);
                    // The box is removed with the transition switched off, so it vanishes without
                    // animation and no CHANGE_DISAPPEARING end triggers mergeEditText with an old
                    // image index.
                    removeView(editText);
                    setLayoutTransition(transitioner);

                    //文字合并
                    preEdit.setText(preText + text);
                    preEdit.requestFocus();
                    // Setting the cursor at the old length puts it at the join. With "ab" above
                    // and "cd" here, the merged box reads "abcd" and the cursor sits at 2.
                    preEdit.setSelection(preText.length(), preText.length());
                    lastFocusEdit = preEdit;
                }
            }
        }
    }

    /**
     * 处理图片删除事件
     */
    final void onDeleteDataImageView(DataImageView imgView) {
        // Removals requested while an animation is running are ignored, so disappearingImageIndex
        // is not overwritten before mergeEditText reads it.
        if (!transitioner.isRunning()) {
            // The index is read before removal. Afterwards, the image's former neighbours sit at
            // this index and at the one before it, which is where mergeEditText looks.
            disappearingImageIndex = indexOfChild(imgView);
            removeView(imgView);
        }
    }

    /**
     * 根据文本的光标位置切分插入EditText
     */
    public void insertImage(String imagePath) {
        String editStr = lastFocusEdit.getText().toString();
        int cursorIndex = lastFocusEdit.getSelectionStart();
        String firstStr = editStr.substring(0, cursorIndex).trim();
        int lastEditIndex = indexOfChild(lastFocusEdit);

        // Text before the cursor that trims to nothing counts as the start of the box. For "  ab"
        // with the cursor at 2, the image goes above the box and the box's text is left unchanged.
        if (editStr.length() == 0 || firstStr.length() == 0) {
            // 如果光标已经顶在了editText的最前面则直接插入图片，并且EditText下移即可
            addDataImageAtIndex(lastEditIndex, imagePath);
        } else {
            // 否则需要在后面添加新的imageView和EditText
            // 把第一段留在lastEditIndex位置
            lastFocusEdit.setText(firstStr);
            // 把第二段插入下一个EditText中，
            String secondStr = editStr.substring(cursorIndex).trim();
            // A new box for the second half is made when that half has text or when the focused
            // box is the last child, so the editor still ends with a box under the image. An empty
            // second half with views below it makes no new box.
            if (getChildCount() - 1 == lastEditIndex || secondStr.length() > 0) {
                // Example: "hello world" with the cursor at 5 leaves "hello" in the focused box
                // and puts "world" in a new box at the next index. The image is added later, by a
                // posted call at that same index, so it lands between the two boxes.
                DataTextView newEdit = addDataTextAtIndex(lastEditIndex + 1, secondStr);
                newEdit.requestFocus();
                newEdit.setSelection(0);
                lastFocusEdit = newEdit;
            }
            // 把图片插入到lastEditIndex + 1位置上。
            addDataImageAtIndex(lastEditIndex + 1, imagePath);
        }
    }

    /**
     * 在光标位置插入文本
     */
    public void insertText(String text) {
        int cursorIndex = lastFocusEdit.getSelectionStart();
        // Any selected text is kept, and the new text goes in at the selection start.
        lastFocusEdit.getText().insert(cursorIndex, text);
    }

    /**
     * 合并EditText
     */
    final void mergeEditText() {
        // Nothing is merged unless both neighbours are text boxes. If an image is on either side,
        // or the removed image was at the top so the index before it is -1, the views stay as they
        // are.
        View preView = getChildAt(disappearingImageIndex - 1);
        View nextView = getChildAt(disappearingImageIndex);
        if (preView != null && preView instanceof DataTextView && nextView != null && nextView instanceof DataTextView) {
            DataTextView preEdit = (DataTextView) preView;
            DataTextView nextEdit = (DataTextView) nextView;
            String upperText = preEdit.getText().toString();
            String lowerText = nextEdit.getText().toString();
            String mergedText = upperText;
            if (!TextUtils.isEmpty(lowerText)) {
                // Example: "ab" above and "cd" below give "ab\ncd". An empty lower box adds no
                // newline and leaves "ab".
                mergedText += "\n" + lowerText;
            }

            setLayoutTransition(null);
            removeView(nextEdit);
            preEdit.setText(mergedText);
            preEdit.requestFocus();
            preEdit.setSelection(upperText.length(), upperText.length());
            setLayoutTransition(transitioner);
        }
    }

    private DataTextView createDataTextView() {
        DataTextView editText = new DataTextView(getContext());
        // Both factories draw tags from this one counter, which starts at 1, so every block in an
        // editor gets a distinct integer tag in creation order.
        editText.setTag(viewTagIndex++);
        editText.setOnKeyListener(keyListener);
        editText.setOnFocusChangeListener(focusListener);
        editText.setPadding(0, 0, 0, 0);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editText.setLineSpacing(0, 1.2f);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setBackgroundColor(Color.TRANSPARENT);
        return editText;
    }

    private DataImageView createDataImageView() {
        DataImageView imageView = new DataImageView(getContext());
        imageView.setTag(viewTagIndex++);
        imageView.getBtnClose().setTag(imageView);
        imageView.getBtnClose().setOnClickListener(btnListener);
        return imageView;
    }

    /**
     * generate text editor at specified index.
     */
    private DataTextView addDataTextAtIndex(final int index, String editStr) {
        DataTextView editText = createDataTextView();
        editText.setText(editStr);

        setLayoutTransition(null);
        addView(editText, index);
        setLayoutTransition(transitioner);
        return editText;
    }

    /**
     * generate image viewer at specified index.
     */
    private DataImageView addDataImageAtIndex(final int index, String imagePath) {
        final DataImageView imageView = createDataImageView();
        imageView.setImagePathAndLoad(imagePath);
        // The image is added on a later pass of the message queue, not right away. A text box that
        // insertImage adds synchronously at the same index therefore ends up below the image, and
        // the returned view is not yet a child when this method returns.
        post(new Runnable() {
            @Override
            public void run() {
                addView(imageView, index);
            }
        });
        return imageView;
    }

    public void fromDataList(List<EditData> dataList) {
        // A null list leaves one empty text box; a list without text gets an empty text box at the end.
        removeAllViews();
        if (dataList != null) {
            for (EditData data : dataList) {
                if (data.getType() == EditData.Type.text) {
                    DataTextView editText = createDataTextView();
                    editText.setText(data.getValue());
                    addView(editText);
                    // lastFocusEdit ends on the last text entry in the list.
                    lastFocusEdit = editText;
                } else if (data.getType() == EditData.Type.image) {
                    DataImageView imageView = createDataImageView();
                    imageView.setImagePathAndLoad(data.getValue());
                    addView(imageView);
                }
            }
            // After removeAllViews, the previous lastFocusEdit is no longer a child, so a negative
            // index means the list added no text box.
            if (indexOfChild(lastFocusEdit) < 0) {
                DataTextView editText = createDataTextView();
                addView(editText);
                lastFocusEdit = editText;
            }
        } else {
            DataTextView editText = createDataTextView();
            addView(editText);
            lastFocusEdit = editText;
        }
    }

    @NonNull
    public List<EditData> toDataList() {
        List<EditData> dataList = new ArrayList<>();
        EditData editData;
        for (int i = 0, len = getChildCount(); i < len; i++) {
            View child = getChildAt(i);
            if (child instanceof DataTextView) {
                DataTextView editText = (DataTextView) child;
                editData = new EditData(EditData.Type.text, editText.getText().toString());
                dataList.add(editData);
            } else if (child instanceof DataImageView) {
                DataImageView imageView = (DataImageView) child;
                // An image that was never loaded has a null path, which getValue later reads as an
                // empty string.
                editData = new EditData(EditData.Type.image, imageView.getImagePath());
                dataList.add(editData);
            }
        }
        return dataList;
    }

    public String toHtml() {
        StringBuilder html = new StringBuilder("");
        for (EditData data : toDataList()) {
            if (data.getType() == EditData.Type.text) {
                // Text is HTML-escaped before newlines become <br>, so the added tags stay intact.
                // For example, "a<b\nc" becomes <p>a&lt;b<br>c</p>.
                html.append("<p>").append(TextUtils.htmlEncode(data.getValue()).replace("\n", "<br>")).append("</p>");
            } else if (data.getType() == EditData.Type.image) {
                html.append("<p>").append("<img src=\"").append(TextUtils.htmlEncode(data.getValue())).append("\">").append("</p>");
            }
        }
        return html.toString();
    }

}
