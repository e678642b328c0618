package api

import com.example.pklibrary.base.BaseModel

/**
 * TokenViewModel's model: its requests (the PK user token) go through BaseModel's enqueue calls.
 */
class TokenModel : BaseModel()
