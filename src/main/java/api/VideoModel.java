/*
 * Declares nothing of its own; all behaviour comes from BaseModel.
 */
package api;

import com.example.pklibrary.base.BaseModel;

public final class VideoModel extends BaseModel
{
}
