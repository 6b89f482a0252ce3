package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.Operator
import com.welnerix.rivoyage.crew.api.model.OperatorInput
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * 
 *
 * Accessor for [OperatorsApi].
 *
 */
public interface OperatorsApi {

    /**
     * 
     * 
     * Responses:
     *  - 200: OK
     */
    @GET("v1/operators")
    public suspend fun v1OperatorsGet(): Response<List<Operator>>

    /**
     * 
     * 
     * Responses:
     *  - 200: OK
     *  - 404: Not found
     *
     * @param operatorID 
     */
    @GET("v1/operators/{operatorID}")
    public suspend fun v1OperatorsOperatorIDGet(@Path("operatorID") operatorID: UUID): Response<Operator>

    /**
     * 
     * 
     * Responses:
     *  - 200: OK
     *
     * @param operatorID 
     * @param operatorInput 
     */
    @PUT("v1/operators/{operatorID}")
    public suspend fun v1OperatorsOperatorIDPut(@Path("operatorID") operatorID: UUID, @Body operatorInput: OperatorInput): Response<Operator>

    /**
     * 
     * 
     * Responses:
     *  - 201: Created
     *
     * @param operatorInput 
     */
    @POST("v1/operators")
    public suspend fun v1OperatorsPost(@Body operatorInput: OperatorInput): Response<Operator>

}
